/*
 * Plays a video in a WebView under a toolbar. onCreate reads the "url", "description" and
 * "videotitle" intent extras. A url that lacks "embed" or is not http(s) is turned into a YouTube
 * embed address. It then shows the description and title and loads inline HTML whose YouTube
 * IFrame API script starts playback once the player reports ready; the toolbar's up button
 * finishes the activity.
 */
package com.ixlevia.components.activity.webview;

import app.utils.AppUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.app.simple.yoga.home.Workout.R;

public class VideoActivty extends AppCompatActivity {

    public WebView webView;

    public Toolbar toolbar;
    public ActionBar actionBar;
    public String videoTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_activty);

        webView = findViewById(R.id.webView);

        String url = getIntent().getStringExtra("url");
        if(!url.contains("embed") || !isWebUrl(url)) {
            int lastSlashPosition = url.lastIndexOf('/');
            if(lastSlashPosition != -1) {
                String videoId = url.substring(lastSlashPosition);
                url = "https://www.youtube.com/embed".concat(videoId);
            }
        }
        String description = getIntent().getStringExtra("description");
        videoTitle = getIntent().getStringExtra("videotitle");

        TextView tvDescription = findViewById(R.id.tvDescription);
        tvDescription.setText(description);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        AppUtils.setupActivity(this);
        getSupportActionBar().setTitle(videoTitle);

        // JavaScript must be on for the IFrame API script, and dropping the user-gesture
        // requirement lets onPlayerReady's playVideo() start the video without a tap.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // The iframe id 'playerId' is the element YT.Player attaches to, and enablejsapi=1 lets
        // the API control it; the url is HTML-escaped because it sits inside a single-quoted src
        // attribute.
        String html = "<html><body style='margin:0px;padding:0px;'>\n" + "        <script type='text/javascript' src='https://www.youtube.com/iframe_api'></script>" +
                "<script type='text/javascript'>\n " + "               var player;\n" + "        function onYouTubeIframeAPIReady()\n" +
                "        {player=new YT.Player('playerId',{events:{onReady:onPlayerReady}})}\n        function onPlayerReady(event){player.playVideo();}\n        " +
                "</script>\n" + "        <iframe id='playerId' type='text/html' width='100%' height='360'\n" + "        src='" + TextUtils.htmlEncode(url) +
                "?enablejsapi=1&autoplay=1' frameborder='0'>\n" + "        </body></html>";

        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
    }

    /**
     * True only for an http or https scheme in any letter case; a url without a scheme gives a
     * null scheme, which equalsIgnoreCase treats as no match.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
