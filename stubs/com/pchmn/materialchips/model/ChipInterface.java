// Stand-in: pchmn materialchips' chip model (not served), with only what app/chips/SuggestionAdapter
// calls.
package com.pchmn.materialchips.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ChipInterface {
    String getLabel();

    Drawable getAvatarDrawable();

    Uri getAvatarUri();

    String getInfo();
}
