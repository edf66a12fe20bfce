// Stand-in for the Bukkit API: an effect of a type, lasting a number of ticks, at an amplifier (0 is level I).
package org.bukkit.potion;

import java.util.Objects;

public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PotionEffect && type == ((PotionEffect) other).type
                && duration == ((PotionEffect) other).duration && amplifier == ((PotionEffect) other).amplifier;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, duration, amplifier);
    }

    @Override
    public String toString() {
        return type + " for " + duration + " ticks at amplifier " + amplifier;
    }
}
