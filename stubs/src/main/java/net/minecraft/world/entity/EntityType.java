// Stand-in for Minecraft's EntityType: size, category and the factory that makes an entity.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player"); // PLAYER, never made by its type
    public static final EntityType<Arrow> f_20548_ = Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow"); // ARROW
    public static final EntityType<AreaEffectCloud> f_20476_ = Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20699_(6.0F, 0.5F).m_20712_("area_effect_cloud"); // AREA_EFFECT_CLOUD
    private final EntityFactory<T> factory;
    private final MobCategory category;
    final float width, height;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    /**
     * PLAYER has no factory, so create throws here, unlike Minecraft, where the player type's
     * create gives null.
     */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); } // create
    public MobCategory m_20674_() { return category; } // getCategory

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level); // create
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); } // of

        public Builder<T> m_20699_(float width, float height) { // sized
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) { return this; } // clientTrackingRange, unused without a network
        public Builder<T> m_20717_(int ticks) { return this; } // updateInterval, unused without a network
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, width, height); } // build
    }
}
