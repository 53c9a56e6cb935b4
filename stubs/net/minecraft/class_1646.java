// Stand-in for the game's villager: its data, health, name, experience, age, inventory, offers and brain.
package net.minecraft;

public class class_1646 extends class_1297 {
    public class_3850 data = new class_3850(class_6880.of("minecraft:plains"), class_6880.of("minecraft:none"), 1);
    public float health = 20, maxHealth = 20;
    public class_2561 customName;
    public int experience, age;
    public boolean readyToBreed;
    public final class_1277 inventory = new class_1277(8);
    public final class_1916 offers = new class_1916();
    public final class_4095 brain = new class_4095();

    public class_1646(class_1937 world) {
        super(class_1299.field_6077, world);
    }

    public class_3850 method_7231() {
        return data;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public int method_19269() {
        return experience;
    }

    public int method_5618() {
        return age;
    }

    public boolean method_6109() {
        return age < 0;
    }

    public boolean method_19184() {
        return readyToBreed;
    }

    public class_1277 method_35199() {
        return inventory;
    }

    public class_1916 method_8264() {
        return offers;
    }

    public class_4095 method_18868() {
        return brain;
    }

    /** Reads back the villager data, health, experience and age that a saved compound holds. */
    @Override
    protected void load(class_2487 nbt) {
        // Other keys are ignored, so a villager placed from an egg in the stub has no name,
        // inventory or offers; the game's villager also reads those back from saved data.
        if (nbt.get("VillagerData") instanceof class_2487 saved)
            data = new class_3850(class_6880.of((String) saved.get("type")),
                    class_6880.of((String) saved.get("profession")), (Integer) saved.get("level"));
        if (nbt.get("Health") instanceof Float saved)
            health = saved;
        if (nbt.get("Xp") instanceof Integer saved)
            experience = saved;
        if (nbt.get("Age") instanceof Integer saved)
            age = saved;
    }
}
