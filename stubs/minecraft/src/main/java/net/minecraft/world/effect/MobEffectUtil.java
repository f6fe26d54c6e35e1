// Stand-in for Minecraft's MobEffectUtil: formats an effect's remaining time.
package net.minecraft.world.effect;

import java.util.Locale;
import net.minecraft.network.chat.Component;

public final class MobEffectUtil {
    private MobEffectUtil() {}

    /** "mm:ss" (or "hh:mm:ss") of duration * factor ticks, or the "infinite" text. */
    public static Component m_267641_(MobEffectInstance instance, float factor) {
        if (instance.isInfiniteDuration()) return Component.m_237115_("effect.duration.infinite");
        int seconds = (int) Math.floor(instance.m_19557_() * factor) / 20;
        int minutes = seconds / 60, hours = minutes / 60;
        return Component.m_237113_(hours > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes % 60, seconds % 60)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, seconds % 60));
    }
}
