/*
 * Plays the same three-emitter particle effect as ConfettiRunnable on the workout summary screen,
 * with the same numbers but with the ic_trophy1, ic_confetti1 and ic_new_year1 images instead.
 */
package app.reports.listeners;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

import com.plattysoft.leonids.ParticleSystem;

public class ConfettiTrophyRunnable implements Runnable {
    
    public final WorkoutSummaryActivity activity;
    
    public ConfettiTrophyRunnable(WorkoutSummaryActivity activity) {this.activity = activity;}
    
    /**
     * Builds three particle systems on the same view, R.id.emiter_bottom, with 50 for each.
     */
    @Override
    public void run() {
        // The three differ only in drawable, the third argument to setSpeedModuleAndAngleRange and
        // the second to setAcceleration: 180/120,
        // 30/80, 10/30.
        ParticleSystem trophyEmitter = new ParticleSystem(activity, 50, R.drawable.ic_trophy1, 300000);
        // With the minimum and maximum angle both 180, every trophy particle leaves at the same
        // angle, at a speed from 0 to 0.3.
        trophyEmitter.setSpeedModuleAndAngleRange(0f, 0.3f, 180, 180);
        // Rotation speed is 1.6 × 90 = 144.
        trophyEmitter.setRotationSpeed(1.6f * 90f);
        // A constant 0.00005 acceleration along angle 120 bends the paths over time.
        trophyEmitter.setAcceleration(0.00005f, 120);
        trophyEmitter.setScaleRange(.1f, .2f);
        // Starts continuous emission at 50 particles per second; no stop time is set here.
        trophyEmitter.emit(activity.findViewById(R.id.emiter_bottom), 50);
        
        
        ParticleSystem confettiEmitter = new ParticleSystem(activity, 50, R.drawable.ic_confetti1, 300000);
        // The 30 to 180 range spreads confetti across a wide arc, unlike the single trophy angle.
        confettiEmitter.setSpeedModuleAndAngleRange(0f, 0.3f, 30, 180);
        confettiEmitter.setRotationSpeed(1.6f * 90f);
        confettiEmitter.setAcceleration(0.00005f, 80);
        confettiEmitter.setScaleRange(.1f, .2f);
        confettiEmitter.emit(activity.findViewById(R.id.emiter_bottom), 50);
        
        ParticleSystem newYearEmitter = new ParticleSystem(activity, 50, R.drawable.ic_new_year1, 300000);
        newYearEmitter.setSpeedModuleAndAngleRange(0f, 0.3f, 10, 180);
        newYearEmitter.setRotationSpeed(1.6f * 90f);
        newYearEmitter.setAcceleration(0.00005f, 30);
        newYearEmitter.setScaleRange(.1f, .2f);
        newYearEmitter.emit(activity.findViewById(R.id.emiter_bottom), 50);
    }
}
