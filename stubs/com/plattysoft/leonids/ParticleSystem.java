package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the Leonids ParticleSystem (the library is not served here): own code, only what
 * the app calls. It keeps what it is asked to emit and, on emit, shows the particle drawable once
 * at the emitter, in the activity's content view, tagged with this system.
 */
public class ParticleSystem {
    public final Activity activity;
    public final int maxParticles;
    public final int drawableRedId;
    public final long timeToLive;
    public float speedMin, speedMax, rotationSpeed, acceleration, scaleMin, scaleMax;
    public int angleMin, angleMax, accelerationAngle, particlesPerSecond;
    public View emitter;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRedId = drawableRedId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int angleMin, int angleMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = angleMin;
        this.angleMax = angleMax;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.scaleMin = minScale;
        this.scaleMax = maxScale;
        return this;
    }

    public void emit(View emitter, int particlesPerSecond) {
        this.emitter = emitter;
        this.particlesPerSecond = particlesPerSecond;
        ImageView particle = new ImageView(activity);
        particle.setImageResource(drawableRedId);
        particle.setTag(this);
        // Places the particle at the emitter's top-left within its parent, whereas Leonids emits
        // from the emitter's centre in window coordinates.
        particle.setX(emitter.getX());
        particle.setY(emitter.getY());
        // Uses the maximum scale every time, whereas Leonids picks each particle's scale between
        // the minimum and the maximum.
        particle.setScaleX(scaleMax);
        particle.setScaleY(scaleMax);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(particle);
    }
}
