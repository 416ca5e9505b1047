/*
 * Holds a pool of particles for a map overlay, scattering them at random over a Mercator rectangle
 * and working out how many to draw, and how large, from the view size in dp and the speed.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.SplittableRandom;

public final class ParticleSystem {
    public Double cachedValue;
    public int height;
    public int particleCount;
    public float particleSize;
    public final ArrayList particles;
    public final VelocitySampler sampler;
    public final SplittableRandom random = new SplittableRandom();
    public float speed = 7.0f;
    public long timestamp;
    public int width;

    public ParticleSystem(int i, int i2, MercatorPoint bounds, MercatorPoint bounds2, ArrayList arrayList) {
        bounds.getClass();
        bounds2.getClass();
        this.width = i;
        this.height = i2;
        this.particles = arrayList;
        this.sampler = new VelocitySampler();
        resetParticles(bounds, bounds2);
    }

    public final void resetParticles(MercatorPoint from, MercatorPoint to) {
        int iSize = this.particles.size();
        for (int i = 0; i < iSize; i++) {
            Particle particle = (Particle) this.particles.get(i);
            // Each particle gets a random position in the rectangle; when it crosses the date
            // line, for example with from.x near WORLD_WIDTH and to.x near 0, the width becomes
            // to.x + WORLD_WIDTH - from.x.
            double d = from.x;
            double d2 = from.y;
            int i2 = MercatorUtils.STATIC_INIT;
            double d3 = to.x;
            // Wrap the horizontal extent across the date line
            initParticle(particle, d, d2, d3 < d ? (MercatorUtils.WORLD_WIDTH + d3) - d : d3 - d, to.y - d2);
        }
        // Dividing pixels by the display density gives the size in dp: 1080 px at density 2.625
        // gives 411.
        int densityDpi = (int) (this.width / Resources.getSystem().getDisplayMetrics().density);
        int densityDpi2 = (int) (this.height / Resources.getSystem().getDisplayMetrics().density);
        this.particleCount = computeParticleCount(densityDpi, this.speed, densityDpi2);
        // At the default speed of 7 the size is 0.2 dp, converted to pixels.
        this.particleSize = (0.1f + ((this.speed / 7.0f) * 0.1f)) * Resources.getSystem().getDisplayMetrics().density;
    }

    public final void initParticle(Particle particle, double d, double d2, double d3, double d4) {
        // A random starting age from 0 to 63 staggers the particles, and the other counters start
        // at zero.
        int iNextInt = this.random.nextInt(64);
        particle.ticks = 0;
        particle.trailIndex = 0;
        particle.age = iNextInt;
        int i = MercatorUtils.STATIC_INIT;
        particle.setPosition(MercatorUtils.wrapX((this.random.nextDouble() * d3) + d), (this.random.nextDouble() * d4) + d2);
    }

    public final int computeParticleCount(int i, float f, int i2) {
        // The divisor grows with speed: at speed 7 it is 25 * 1.5^5 ≈ 190, so 400 x 800 dp gives
        // about 1685. The result is capped at the pool size and then raised to at least 200.
        double d = 1.0d / (25.0d * Math.pow(1.5d, f - 2.0d));
        return Math.max(200, Math.min(this.particles.size(), (int) ((i * i2) * d)));
    }
}
