/*
 * JUnit tests for the mod's pickup and placement listeners, run against the stub game classes.
 * startMod runs once for the class: it deletes the config file so that load writes the shipped
 * default, then starts the mod, so the listeners and the settings are static state shared by every
 * test. Each test gets its own world and player, because JUnit creates a new instance for each
 * test method. The helpers build a level 2 plains villager of a given profession, fire the entity
 * or block callback for the main hand, read the held stack and read the last chat message.
 */
package com.prirelor.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prirelor.example.PickupExample;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import live.gunnablescum.configuration.ConfigurationHandler;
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
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3850;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4140;
import net.minecraft.class_4208;
import net.minecraft.class_6880;
import net.minecraft.class_9306;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Drives the two callbacks through the events' invokers, with the mod started as the loader does. */
class RightClickEventListenerTest {
    /**
     * This must match the folder and file name that ConfigurationHandler uses, relative to the
     * working directory.
     */
    private static final Path CONFIG = Path.of("config", "villager_pickup_plus_plus.properties");

    private final class_1937 world = new class_1937(false);
    private final class_1657 player = new class_1657();

    @BeforeAll
    static void startMod() throws Exception {
        // Without this, a file left over with pickup turned off would make load keep it, and most
        // tests would then see pass.
        Files.deleteIfExists(CONFIG);
        PickupExample.startMod();
    }

    private class_1646 villager(String profession) {
        class_1646 villager = new class_1646(world);
        // Level 2 is what the lore shows as Apprentice.
        villager.data = new class_3850(class_6880.of("minecraft:plains"), class_6880.of(profession), 2);
        world.method_8649(villager);
        return villager;
    }

    private class_1269 click(class_1646 villager) {
        return UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, villager, new class_3966(villager));
    }

    private class_1269 useOn(class_2338 pos) {
        // The hit is on the top face, so a placement goes one block above pos.
        return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos, class_2350.field_11036));
    }

    private class_1799 held() {
        return player.method_5998(class_1268.field_5808);
    }

    /**
     * The returned stack is the object in the player's slot, so later count checks see the egg
     * shrink when it is used.
     */
    private class_1799 pickUpFarmer() {
        player.sneaking = true;
        click(villager("minecraft:farmer"));
        return held();
    }

    private static String message(class_1657 player) {
        // This reads the newest message and throws when the player was shown none.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void pickupGivesEggWithVillagerDataNameAndLore() {
        class_1646 villager = villager("minecraft:farmer");
        villager.customName = class_2561.method_43470("Bob");
        villager.experience = 40;
        villager.health = 15;
        villager.inventory.setStack(0, new class_1799(class_1802.field_8229, 3));
        villager.inventory.setStack(2, new class_1799(class_1802.field_8179, 5));
        villager.offers.add(new class_1914(new class_9306(new class_1799(new class_1792("minecraft:emerald"), 10)),
                Optional.of(new class_9306(new class_1799(new class_1792("minecraft:book")))),
                new class_1799(new class_1792("minecraft:bookshelf")), 9, 12, true, 0.2f, 0, 5));
        villager.brain.remember(class_4140.field_18438, new class_4208(new class_2338(12, 64, 7)));
        player.sneaking = true;

        assertEquals(class_1269.field_5812, click(villager));

        // method_5650 both records the reason and takes the villager out of the world list.
        assertNotNull(villager.removal);
        assertFalse(world.entities.contains(villager));
        class_1799 egg = held();
        assertSame(class_1802.field_8086, egg.method_7909());
        assertEquals("Bob", egg.method_58694(class_9334.field_49631).getString());
        class_2487 data = egg.method_58694(class_9334.field_49628).method_57461();
        assertEquals("minecraft:villager", data.get("id"));
        assertEquals("{profession=minecraft:farmer, type=minecraft:plains, level=2}", data.get("VillagerData").toString());
        assertEquals(15f, data.get("Health"));
        assertEquals(40, data.get("Xp"));
        // Only the non-empty slots 0 and 2 are saved, and each keeps its slot index.
        assertEquals("[{Slot=0, id=minecraft:bread, count=3}, {Slot=2, id=minecraft:carrot, count=5}]",
                data.get("Inventory").toString());
        // The second buy is encoded after xp, at the end of the recipe.
        assertEquals("{Recipes=[{buy={id=minecraft:emerald, count=10}, sell={id=minecraft:bookshelf, count=1}, uses=9, "
                + "maxUses=12, rewardExp=true, priceMultiplier=0.2, specialPrice=0, xp=5, buyB={id=minecraft:book, count=1}}]}",
                data.get("Offers").toString());

        List<class_2561> lore = egg.method_58694(class_9334.field_49632).lines();
        List<String> lines = lore.stream().map(class_2561::getString).toList();
        assertEquals("\ud83c\udf0d Plains Villager", lines.get(0));
        // 15 of 20 health over ten symbols is 7.5, so the eighth symbol differs from the seven
        // before it.
        assertTrue(lines.get(2).startsWith("\u2764 Health: \u2764\u2764\u2764\u2764\u2764\u2764\u2764\u2665\u2764\u2764 (15"));
        assertEquals("\u2692 Farmer [Apprentice]", lines.get(3));
        assertEquals(0xFFFF00, lore.get(3).method_10866().color());
        // The bar has 20 cells: 40 of 70 xp gives 20 × 40 / 70 ≈ 11.4, so 11 cells are filled and
        // 9 are empty.
        assertEquals("XP: [" + "\u2588".repeat(11) + "\u2591".repeat(9) + "] 40/70", lines.get(4));
        assertTrue(lines.contains("  \ud83d\udecf Bed: (12, 64, 7)"));
        // No job site memory is set, so the workstation line says none.
        assertTrue(lines.contains("  \ud83d\udd28 No workstation"));
        // Items are shown by their translation keys, as the stub's method_7876 builds them.
        int trade = lines.indexOf("  10x item.minecraft.emerald + 1x item.minecraft.book \u2192 1x item.minecraft.bookshelf");
        assertEquals("    [9/12]  |  +5 XP", lines.get(trade + 1));
        assertEquals("\ud83c\udf92 Inventory: 2 items", lines.get(lines.size() - 1));
    }

    @Test
    void pickupOfUnemployedVillagerWithFullInventoryDropsTheEgg() {
        // With all 36 slots full, method_7270 finds no empty slot, so the egg has to be dropped.
        for (int slot = 0; slot < 36; slot++)
            player.method_31548().setStack(slot, new class_1799(class_1802.field_8567));
        player.sneaking = true;

        assertEquals(class_1269.field_5812, click(villager("minecraft:none")));

        class_1799 egg = player.dropped.get(0);
        assertSame(class_1802.field_8086, egg.method_7909());
        // The profession none appears as Unemployed, and level 2 still as Apprentice.
        assertEquals("\u2692 Unemployed [Apprentice]", egg.method_58694(class_9334.field_49632).lines().get(3).getString());
    }

    @Test
    void settingTurnsPickupOffAndMissingFileGetsTheDefault() throws Exception {
        Files.writeString(CONFIG, "enable_villager_pickup_plus_plus=false\n");
        // load clears the settings before it reads, so the false value replaces the default.
        ConfigurationHandler.load();
        class_1646 villager = villager("minecraft:farmer");
        player.sneaking = true;

        // With pickup off the listener passes, and the villager stays in the world.
        assertEquals(class_1269.field_5811, click(villager));
        assertTrue(world.entities.contains(villager));

        // Deleting and reloading brings back the default file, which also restores pickup for the
        // tests that share these static settings.
        Files.delete(CONFIG);
        ConfigurationHandler.load();
        assertTrue(Files.readString(CONFIG).contains("enable_villager_pickup_plus_plus=true"));
        assertEquals(class_1269.field_5812, click(villager));
    }

    @Test
    void eggPutsTheVillagerBackOneBlockOutAndIsUsedOnlyInSurvival() {
        class_1799 egg = pickUpFarmer();
        class_2338 ground = new class_2338(10, 64, -4);

        // In creative the use still succeeds and places a villager, but the egg keeps its count of
        // 1.
        player.creative = true;
        assertEquals(class_1269.field_5812, useOn(ground));
        assertEquals(1, egg.method_7947());
        player.creative = false;
        assertEquals(class_1269.field_5812, useOn(ground));
        assertEquals(0, egg.method_7947());

        // Two entities: one placed in creative and one in survival, while the picked-up villager
        // was removed.
        assertEquals(2, world.entities.size());
        class_1646 placed = (class_1646) world.entities.get(1);
        assertEquals(List.of(10.5, 65.0, -3.5), List.of(placed.x, placed.y, placed.z));
        assertEquals("minecraft:farmer", placed.method_7231().comp_3521().method_55840());
        assertEquals(2, placed.method_7231().comp_3522());
    }

    @Test
    void taggedEggIsKeptOffVillagersAndSpawners() {
        class_1799 egg = pickUpFarmer();
        class_1646 other = villager("minecraft:farmer");

        // Fail, not pass, stops the game from going on to the villager's own interaction.
        assertEquals(class_1269.field_5814, click(other));
        assertEquals("Cannot place villager on another villager!", message(player));
        assertTrue(world.entities.contains(other));

        class_2338 spawner = new class_2338(0, 64, 0);
        world.setBlock(spawner, class_2246.field_10260);
        assertEquals(class_1269.field_5814, useOn(spawner));
        assertEquals("Cannot place picked-up villagers in spawners!", message(player));
        assertEquals(1, egg.method_7947());
        // Neither refusal uses up the egg or adds an entity.
        assertEquals(List.of(other), world.entities);
    }

    @Test
    void plainVillagerEggOnSpawnerFailsOnlyInSurvival() {
        class_2338 spawner = new class_2338(0, 64, 0);
        world.setBlock(spawner, class_2246.field_10260);
        // A spawn egg with no villager data, in slot 0, the main hand.
        player.method_31548().setStack(0, new class_1799(class_1802.field_8086));

        assertEquals(class_1269.field_5814, useOn(spawner));
        assertEquals("Cannot place villager eggs in spawners!", message(player));
        player.creative = true;
        // In creative the listener passes, leaving the spawner use to the game.
        assertEquals(class_1269.field_5811, useOn(spawner));
    }

    @Test
    void clickWithoutSneakingOrOnTheClientPasses() {
        class_1646 villager = villager("minecraft:farmer");
        assertEquals(class_1269.field_5811, click(villager));

        class_1937 client = new class_1937(true);
        player.sneaking = true;
        // The test expects pass here, with no error from the null hit result.
        assertEquals(class_1269.field_5811,
                UseEntityCallback.EVENT.invoker().interact(player, client, class_1268.field_5808, villager, null));
        assertTrue(world.entities.contains(villager));
        // Air means nothing was given to the player.
        assertSame(class_1802.field_8162, held().method_7909());
    }
}
