// Stand-in for Minecraft's Entity: position, motion, rotation, flags, synced data and saving.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(); // entityData
    public int f_19797_; // tickCount
    public float f_19789_; // fallDistance
    public float f_19859_, f_19860_; // yRotO, xRotO
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean noGravity, invisible, removed, shiftKeyDown;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() { } // defineSynchedData
    protected void m_7380_(CompoundTag tag) { } // addAdditionalSaveData
    protected void m_7378_(CompoundTag tag) { } // readAdditionalSaveData
    public void m_8119_() { } // tick

    public EntityType<?> m_6095_() { return type; } // getType
    public Level m_9236_() { return level; } // level
    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public Vec3 m_20182_() { return new Vec3(x, y, z); } // position
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); } // blockPosition
    /**
     * A player gets 1.8 × 0.85 = 1.53 here, unlike Minecraft, where a standing player's eyes are
     * at 1.62.
     */
    public float m_20192_() { return type.height * 0.85F; } // getEyeHeight
    public Vec3 m_20184_() { return motion; } // getDeltaMovement
    public void m_20256_(Vec3 motion) { this.motion = motion; } // setDeltaMovement
    public boolean m_20068_() { return noGravity; } // isNoGravity
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity
    public boolean m_20145_() { return invisible; } // isInvisible
    public void m_6842_(boolean invisible) { this.invisible = invisible; } // setInvisible
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public void m_20260_(boolean down) { shiftKeyDown = down; } // setShiftKeyDown
    /**
     * Only a water block at the feet counts here; Minecraft counts water fluid anywhere in the
     * bounding box, waterlogged blocks too.
     */
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_); } // isInWater
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void m_146922_(float yRot) { this.yRot = yRot; } // setYRot
    public void m_146926_(float xRot) { this.xRot = xRot; } // setXRot
    public void m_146870_() { removed = true; } // discard
    public boolean m_213877_() { return removed; } // isRemoved

    public void m_6034_(double x, double y, double z) { // setPos
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); } // teleportTo

    public AABB m_20191_() { // getBoundingBox
        double w = type.width / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public double m_20275_(double x, double y, double z) { // distanceToSqr
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId: the entity's own data only
        m_7380_(tag);
        return tag;
    }

    /**
     * Position, motion and rotation are not read back here, unlike Minecraft's load.
     */
    public void m_20258_(CompoundTag tag) { m_7378_(tag); } // load
}
