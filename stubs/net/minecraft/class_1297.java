// Stand-in for the game's entity: its type, the world it is in, its position and angles, and its removal.
package net.minecraft;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    public double x, y, z;
    public float yaw, pitch;
    public class_5529 removal;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public void method_5650(class_5529 reason) {
        removal = reason;
        world.entities.remove(this);
    }

    /** Reads back what a saved compound holds; the plain entity keeps nothing of it. */
    protected void load(class_2487 nbt) {
    }

    public enum class_5529 {
        field_26999
    }
}
