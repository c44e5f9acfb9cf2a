// Stand-in for Minecraft's Animal: a living entity with a navigation.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Animal extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();

    public Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public PathNavigation m_21573_() { return navigation; } // getNavigation
}
