/*
 * Registers one entity type, custom_arrow, in the customarrows entity registry through a deferred
 * register, so the type is only built once ENTITIES is attached to an event bus and registration
 * runs.
 */
package com.ixriria.customarrows.init;

import com.ixriria.customarrows.entity.CustomArrowEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "customarrows");

    /**
     * The supplier builds the type from CustomArrowEntity::new in the MISC category; the 0.5F
     * pair, 4 and 20 are builder settings passed as given, and the id string custom_arrow is
     * reused for the final build call.
     */
    public static final RegistryObject<EntityType<CustomArrowEntity>> CUSTOM_ARROW_ENTITY = ENTITIES.register("custom_arrow",
            () -> EntityType.Builder.<CustomArrowEntity>m_20704_(CustomArrowEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(4)
                    .m_20717_(20)
                    .m_20712_("custom_arrow"));
}
