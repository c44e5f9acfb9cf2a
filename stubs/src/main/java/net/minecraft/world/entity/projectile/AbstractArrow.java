// Stand-in for Minecraft's AbstractArrow: flies by its motion with drag and gravity, hits the first block or living entity in its path, sticks in blocks and can be picked up.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    public int f_36706_; // shakeTime
    public boolean f_36703_; // inGround
    private double baseDamage = 2.0;
    private Entity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_20192_() - 0.1, shooter.m_20189_());
        owner = shooter;
    }

    protected abstract ItemStack m_7941_(); // getPickupItem
    public Entity m_19749_() { return owner; } // getOwner
    public double m_36789_() { return baseDamage; } // getBaseDamage
    public void m_36781_(double damage) { baseDamage = damage; } // setBaseDamage

    /**
     * The shooter is ignored here; Minecraft adds its horizontal motion, and its vertical motion
     * when airborne.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) { // shootFromRotation
        double r = Math.PI / 180;
        m_6686_(-Math.sin(yRot * r) * Math.cos(xRot * r), -Math.sin((xRot + roll) * r), Math.cos(yRot * r) * Math.cos(xRot * r), velocity, inaccuracy);
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { // shoot
        double len = Math.sqrt(x * x + y * y + z * z), spread = 0.0075 * inaccuracy;
        Vec3 v = new Vec3(x / len + m_9236_().f_46441_.m_188583_() * spread, y / len + m_9236_().f_46441_.m_188583_() * spread, z / len + m_9236_().f_46441_.m_188583_() * spread);
        m_20256_(v.m_82490_(velocity));
        faceMotion();
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        // A stuck arrow stays here even if its block goes, unlike Minecraft, where it falls again
        // and despawns after 1200 ticks.
        if (f_36703_) {
            if (f_36706_ > 0) f_36706_--;
            return;
        }
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        HitResult hit = null;
        int steps = (int) Math.ceil(m_20184_().m_82553_() / 0.05);
        for (int i = 0; i <= steps && hit == null; i++) {
            Vec3 p = from.m_82549_(m_20184_().m_82490_(steps == 0 ? 0 : (double) i / steps));
            BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
            if (m_9236_().m_8055_(pos).m_60734_().collides) { // hit where the path enters the block
                to = from.m_82549_(m_20184_().m_82490_(new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1).clipFraction(from, to)));
                hit = new BlockHitResult(to, pos);
            }
        }
        double nearest = 2;
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, new AABB(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_).m_82400_(1.0))) {
            double t = e.m_20191_().m_82400_(0.3).clipFraction(from, to);
            if (e != owner && t >= 0 && t < nearest) {
                nearest = t;
                hit = new EntityHitResult(e, e.m_20182_());
            }
        }
        if (hit != null) m_6532_(hit);
        if (m_213877_() || f_36703_) return;
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        v = v.m_82490_(m_20069_() ? 0.6 : 0.99);
        m_20256_(m_20068_() ? v : v.m_82520_(0, -0.05, 0));
        faceMotion();
    }

    private void faceMotion() {
        Vec3 v = m_20184_();
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
    }

    protected void m_6532_(HitResult hit) { // onHit
        if (hit instanceof EntityHitResult e) m_5790_(e);
        else if (hit instanceof BlockHitResult b) m_8060_(b);
    }

    protected void m_5790_(EntityHitResult hit) { // onHitEntity
        // The damage is the flat base damage here; Minecraft scales it by speed as ceil(speed ×
        // base), so speed 3 with base 2.0 deals 6.
        if (hit.m_82443_() instanceof LivingEntity target) target.hurt((float) baseDamage);
        m_146870_();
    }

    protected void m_8060_(BlockHitResult hit) { // onHitBlock: rests just short of the hit
        Vec3 p = hit.m_82450_().m_82549_(m_20184_().m_82490_(-0.05 / Math.max(m_20184_().m_82553_(), 1E-4)));
        m_6034_(p.f_82479_, p.f_82480_, p.f_82481_);
        m_20256_(Vec3.f_82478_);
        f_36703_ = true;
        f_36706_ = 7;
    }

    public void m_6123_(Player player) { // playerTouch
        // Any stuck arrow can be picked up here, unlike Minecraft, whose pickup setting can forbid
        // it or allow it only to creative players.
        if (!m_9236_().f_46443_ && f_36703_ && f_36706_ <= 0 && player.m_150109_().m_36054_(m_7941_())) m_146870_();
    }
}
