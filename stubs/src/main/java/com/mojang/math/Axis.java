// Stand-in for Minecraft's Axis: rotations as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252529_ = d -> new Quaternionf().rotationX((float) Math.toRadians(d)); // XP
    Axis f_252436_ = d -> new Quaternionf().rotationY((float) Math.toRadians(d)); // YP
    Axis f_252403_ = d -> new Quaternionf().rotationZ((float) Math.toRadians(d)); // ZP

    Quaternionf m_252977_(float degrees); // rotationDegrees
}
