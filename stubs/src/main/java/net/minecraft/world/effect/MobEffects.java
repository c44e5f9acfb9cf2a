// Stand-in for Minecraft's MobEffects: the effects the mod and its potions name.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect(0x33EBFF); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = new MobEffect(0x8BAFE0); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19605_ = new MobEffect(0xCD5CAB); // REGENERATION
    public static final MobEffect f_19610_ = new MobEffect(0x1F1F23); // BLINDNESS
    public static final MobEffect f_19613_ = new MobEffect(0x484D48); // WEAKNESS
    public static final MobEffect f_19614_ = new MobEffect(0x87A363); // POISON
    public static final MobEffect f_19615_ = new MobEffect(0x736156); // WITHER
    public static final MobEffect f_19619_ = new MobEffect(0x94A061); // GLOWING
    public static final MobEffect f_19620_ = new MobEffect(0xCEFFFF); // LEVITATION
    public static final MobEffect f_19591_ = new MobEffect(0xF3CFB9); // SLOW_FALLING
}
