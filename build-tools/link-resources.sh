#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# links src/main/res with their resources by Debian's aapt (an R class for each package) and
# writes the test_config.properties through which Robolectric finds the linked resources.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
rdir=$target/generated-sources/r
assets=$target/merged-assets
mkdir -p "$target/classes" "$rdir" "$assets" "$target/test-config/com/android/tools"
cp -r "$base/src/main/assets/." "$assets/" 2>/dev/null || true

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && (cd "$target/classes" && unzip -qq -o "$dir/classes.jar")
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && unzip -qq -o "$jar")
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$assets" -I "$framework" -J "$rdir" -F "$target/resources.apk" --extra-packages "$extra"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
PROPS
