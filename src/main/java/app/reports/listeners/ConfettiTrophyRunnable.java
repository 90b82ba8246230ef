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
        ParticleSystem confettiEmitter1 = new ParticleSystem(activity, 50, R.drawable.ic_trophy1, 300000);
        confettiEmitter1.setSpeedModuleAndAngleRange(0f, 0.3f, 180, 180);
        // 1.6f * 90f evaluates to 144.
        confettiEmitter1.setRotationSpeed(1.6f * 90f);
        confettiEmitter1.setAcceleration(0.00005f, 120);
        confettiEmitter1.setScaleRange(.1f, .2f);
        confettiEmitter1.emit(activity.findViewById(R.id.emiter_bottom), 50);
        
        
        ParticleSystem confettiEmitter2 = new ParticleSystem(activity, 50, R.drawable.ic_confetti1, 300000);
        confettiEmitter2.setSpeedModuleAndAngleRange(0f, 0.3f, 30, 180);
        confettiEmitter2.setRotationSpeed(1.6f * 90f);
        confettiEmitter2.setAcceleration(0.00005f, 80);
        confettiEmitter2.setScaleRange(.1f, .2f);
        confettiEmitter2.emit(activity.findViewById(R.id.emiter_bottom), 50);
        
        ParticleSystem confettiEmitter3 = new ParticleSystem(activity, 50, R.drawable.ic_new_year1, 300000);
        confettiEmitter3.setSpeedModuleAndAngleRange(0f, 0.3f, 10, 180);
        confettiEmitter3.setRotationSpeed(1.6f * 90f);
        confettiEmitter3.setAcceleration(0.00005f, 30);
        confettiEmitter3.setScaleRange(.1f, .2f);
        confettiEmitter3.emit(activity.findViewById(R.id.emiter_bottom), 50);
    }
}
