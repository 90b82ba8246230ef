package app.reports.listeners;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

import d.l.a.f_2;

public class ConfettiRunnable implements Runnable{
    
    public final WorkoutSummaryActivity activity;
    
    public ConfettiRunnable(WorkoutSummaryActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Same setup as ConfettiTrophyRunnable, but with the drawables that lack the "1" suffix.
     */
    @Override
    public void run() {
        // The three differ only in drawable, the third argument to i and the second to g: 180/120,
        // 30/80, 10/30.
        f_2 confettiEmitter1 = new f_2(activity, 50, R.drawable.ic_trophy, 300000);
        confettiEmitter1.i(0f, 0.3f, 180, 180);
        // 1.6f * 90f evaluates to 144.
        confettiEmitter1.h(1.6f * 90f);
        confettiEmitter1.g(0.00005f, 120);
        confettiEmitter1.j(.1f, .2f);
        confettiEmitter1.f(activity.findViewById(R.id.emiter_bottom), 50);
        
        
        f_2 confettiEmitter2 = new f_2(activity, 50, R.drawable.ic_confetti, 300000);
        confettiEmitter2.i(0f, 0.3f, 30, 180);
        confettiEmitter2.h(1.6f * 90f);
        confettiEmitter2.g(0.00005f, 80);
        confettiEmitter2.j(.1f, .2f);
        confettiEmitter2.f(activity.findViewById(R.id.emiter_bottom), 50);
        
        f_2 confettiEmitter3 = new f_2(activity, 50, R.drawable.ic_new_year, 300000);
        confettiEmitter3.i(0f, 0.3f, 10, 180);
        confettiEmitter3.h(1.6f * 90f);
        confettiEmitter3.g(0.00005f, 30);
        confettiEmitter3.j(.1f, .2f);
        confettiEmitter3.f(activity.findViewById(R.id.emiter_bottom), 50);
    }
}
