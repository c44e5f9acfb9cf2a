// Stand-in for Minecraft's MobEffect: an effect kind with its colour and numeric id.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

public class MobEffect {
    static final List<MobEffect> BY_ID = new ArrayList<>();
    private final int color;

    public MobEffect(int color) {
        this.color = color;
        BY_ID.add(this);
    }

    public int m_19484_() { return color; } // getColor
    public static int m_19459_(MobEffect effect) { return BY_ID.indexOf(effect) + 1; } // getId
    public static MobEffect m_19453_(int id) { return id > 0 && id <= BY_ID.size() ? BY_ID.get(id - 1) : null; } // byId
}
