package app.player.listeners;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.player.PlayerMusicTabs;

import d.g.a.a.c2.r0;
import d.g.a.a.d1;
import d.g.a.a.e1;
import d.g.a.a.e2.l;
import d.g.a.a.f1;
import d.g.a.a.k0;
import d.g.a.a.q1;
import d.g.a.a.u0;

import java.util.List;

/**
 * Reacts to S and forwards every other callback; progress updates are started here but never
 * stopped.
 */
public class PlayerEventListener implements f1.a_2 {
    
    public final PlayerMusicTabs tabs;
    
    public PlayerEventListener(PlayerMusicTabs tabs) {this.tabs = tabs;}
    
    @Override
    public void S(boolean isPlaying) {
        if (isPlaying) {
            tabs.handler.post(tabs.progressUpdater);
        } else {
            tabs.playButton.setImageResource(R.drawable.ic_play_arrow);
        }
    }
    
    /**
     * Intentionally left empty, so state changes passed to C are ignored.
     */
    @Override
    public void C(int state) {
    
    }
    
    /**
     * Each remaining override passes its arguments unchanged, together with this listener, to a
     * static method of e1.
     */
    @Override
    public void D(boolean playWhenReady, int reason) {
        e1.e(this, playWhenReady, reason);
    }
    
    @Override
    public void G(r0 trackGroups, l trackSelections) {
        e1.n(this, trackGroups, trackSelections);
    }
    
    @Override
    public void K(d1 playbackParameters) {
        e1.f(this, playbackParameters);
    }
    
    @Override
    public void P(boolean loadingNow) {
        e1.a(this, loadingNow);
    }
    
    @Override
    public void c() {
        e1.k(this);
    }
    
    @Override
    public void d(int repeatMode) {
        e1.g(this, repeatMode);
    }
    
    @Override
    public void e(boolean isPlaying, int state) {
        e1.i(this, isPlaying, state);
    }
    
    @Override
    public void f(int reason) {
        e1.j(this, reason);
    }
    
    @Override
    public void k(List metadata) {
        e1.l(this, metadata);
    }
    
    @Override
    public void m(k0 error) {
        e1.h(this, error);
    }
    
    @Override
    public void p(boolean enabled) {
        e1.b(this, enabled);
    }
    
    @Override
    public void r(u0 timeline, int reason) {
        e1.d(this, timeline, reason);
    }
    
    @Override
    public void z(q1 mediaItem, int reason) {
        e1.m(this, mediaItem, reason);
    }
}
