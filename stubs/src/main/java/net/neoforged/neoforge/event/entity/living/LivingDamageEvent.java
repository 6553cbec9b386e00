// Plain stand-in for LivingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public abstract class LivingDamageEvent extends LivingEvent {
    protected LivingDamageEvent(LivingEntity entity) { super(entity); }

    public static class Post extends LivingDamageEvent {
        private final DamageSource source;
        private final float originalDamage;

        /**
         * Ignores newDamage and offers no getter, unlike NeoForge's getNewDamage.
         */
        public Post(LivingEntity entity, DamageSource source, float originalDamage, float newDamage) {
            super(entity);
            this.source = source;
            this.originalDamage = originalDamage;
        }

        public DamageSource getSource() { return source; }

        public float getOriginalDamage() { return originalDamage; }
    }
}
