/*
 * Runs the mod once outside the game, against the stub classes. startMod reads the bundled
 * fabric.mod.json, creates the class named as the main entrypoint and calls its onInitialize,
 * which must register the listeners before any callback fires. main then builds a server world
 * holding one fully described villager and fires the entity callback for a sneaking player, which
 * turns the villager into a spawn egg. It prints what the egg carries, then fires the block
 * callback on a stone block to put the villager back, and prints the spawned villager. The test
 * class reuses startMod, so both need fabric.mod.json on the classpath.
 */
package com.prirelor.example;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_3850;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4140;
import net.minecraft.class_4208;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

/**
 * Does the host's part once: starts the mod as the loader does, then fires the two callbacks as the
 * game does when a sneaking player picks a villager up and puts it back on a block.
 */
public class PickupExample {
    public static void main(String[] args) throws Exception {
        // This must come first: the stub invokers loop over the registered listeners and return
        // pass when there are none, so both clicks below would do nothing.
        startMod();

        // false makes a server world; the tests expect a sneaking click in a world built with true
        // to pass without a pickup.
        class_1937 world = new class_1937(false);
        class_1646 villager = new class_1646(world);
        villager.customName = class_2561.method_43470("Bob");
        villager.data = new class_3850(class_6880.of("minecraft:plains"), class_6880.of("minecraft:farmer"), 2);
        villager.experience = 40;
        villager.health = 15;
        villager.inventory.setStack(0, new class_1799(class_1802.field_8229, 3));
        villager.inventory.setStack(1, new class_1799(class_1802.field_8179, 5));
        // The arguments run buy, second buy, sell, uses, max uses, reward flag, price multiplier,
        // special price and xp, so in the lore this offer reads [3/16] and +2 XP.
        villager.offers.add(new class_1914(new class_9306(new class_1799(new class_1792("minecraft:wheat"), 20)),
                Optional.empty(), new class_1799(new class_1792("minecraft:emerald")), 3, 16, true, 0.05f, 0, 2));
        villager.offers.add(new class_1914(new class_9306(new class_1799(new class_1792("minecraft:emerald"), 10)),
                Optional.of(new class_9306(new class_1799(new class_1792("minecraft:book")))), sharpSword(),
                0, 3, true, 0.2f, 0, 5));
        // The tests show this memory in the egg's lore as the bed position, here (12, 64, 7).
        villager.brain.remember(class_4140.field_18438, new class_4208(new class_2338(12, 64, 7)));
        world.method_8649(villager);

        class_1657 player = new class_1657();
        // Sneaking is required; a plain click passes and leaves the villager in the world.
        player.sneaking = true;
        class_1269 pickup = UseEntityCallback.EVENT.invoker()
                .interact(player, world, class_1268.field_5808, villager, new class_3966(villager));
        System.out.println("Sneaking click on the villager: " + pickup);

        // In the stub the main hand is player inventory slot 0, so the egg is read here because it
        // lands in the first empty slot of an empty inventory.
        class_1799 egg = player.method_5998(class_1268.field_5808);
        System.out.println("The player holds " + egg.method_7947() + "x " + egg.method_7909() + " named "
                + egg.method_58694(class_9334.field_49631).getString() + ", with the tooltip:");
        egg.method_58694(class_9334.field_49632).lines().forEach(line -> System.out.println("  " + line.getString()));
        System.out.println("and the custom data " + egg.method_58694(class_9334.field_49628));

        // Used on the top face, the villager appears one block up and centred: the test turns (10,
        // 64, -4) into (10.5, 65.0, -3.5), so here it should be (4.5, 64.0, -2.5).
        class_2338 ground = new class_2338(4, 63, -3);
        // Stone is used because spawner blocks are refused for picked-up villagers.
        world.setBlock(ground, class_2246.field_10340);
        class_1269 placement = UseBlockCallback.EVENT.invoker()
                .interact(player, world, class_1268.field_5808, new class_3965(ground, class_2350.field_11036));
        System.out.println("Egg used on top of the stone at (4, 63, -3): " + placement);

        // Index 0 is the placed villager: the picked-up one was removed from the list when it
        // became the egg.
        class_1646 placed = (class_1646) world.entities.get(0);
        class_3850 data = placed.method_7231();
        System.out.println("Spawned villager at (" + placed.x + ", " + placed.y + ", " + placed.z + "): "
                + data.comp_3520().method_55840() + " " + data.comp_3521().method_55840() + " level " + data.comp_3522()
                + ", health " + placed.method_6032() + ", experience " + placed.method_19269() + ", age " + placed.method_5618());
        // The player is not in creative mode, so the egg is used up and the count drops from 1 to
        // 0.
        System.out.println("Eggs left in hand: " + player.method_5998(class_1268.field_5808).method_7947());
    }

    /** As the loader does: creates the class that fabric.mod.json names as the main entrypoint and calls onInitialize(). */
    public static void startMod() throws Exception {
        String modJson;
        try (InputStream in = PickupExample.class.getResourceAsStream("/fabric.mod.json")) {
            modJson = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The pattern captures only the first string in the "main" array, so only that entrypoint
        // is started.
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(modJson);
        if (!main.find())
            throw new IllegalStateException("fabric.mod.json names no main entrypoint");
        ((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
    }

    private static class_1799 sharpSword() {
        // A linked map keeps the enchantments in insertion order.
        Object2IntMap<class_6880<?>> levels = new Object2IntLinkedOpenHashMap<>();
        levels.put(class_6880.of("minecraft:sharpness"), 5);
        class_1799 sword = new class_1799(new class_1792("minecraft:diamond_sword"));
        // Storing the enchantments component makes the stub report the sword as enchanted.
        sword.set(class_9334.field_49633, new class_9304(levels));
        return sword;
    }
}
