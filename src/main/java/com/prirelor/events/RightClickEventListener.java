/*
 * Turns a villager into a spawn egg and back again. registerRightClickEvent adds two Fabric
 * callbacks. The entity callback only acts when the "enable_villager_pickup_plus_plus" setting is
 * on. It copies a class_1646's data, trades and inventory into an NBT compound and stores that
 * compound as the egg's field_49628 custom data, next to generated lore. It then hands the egg
 * over and removes the villager. The block callback reads that compound back, spawns the entity
 * next to the clicked block and uses up the egg, while refusing eggs aimed at spawners. The static
 * helpers below only build names, colours and styled text for the lore and share no state.
 */
package com.prirelor.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import live.gunnablescum.configuration.ConfigurationHandler;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;
import net.minecraft.class_2561;
import net.minecraft.class_3730;
import net.minecraft.class_4140;
import net.minecraft.class_4208;
import net.minecraft.class_5250;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9304;
import net.minecraft.class_9306;
import net.minecraft.class_9326;
import net.minecraft.class_9334;

import org.jetbrains.annotations.NotNull;

/**
 * All members are static and no instance is ever needed. The callbacks exist only after
 * registerRightClickEvent runs, and each further call adds another pair of listeners to the Fabric
 * events.
 */
public class RightClickEventListener {
    /**
     * The two lambdas share no variables. The only link between them is the field_49628 custom
     * data that the entity callback writes onto the egg and the block callback reads back.
     */
    public static void registerRightClickEvent() {
        // Villager pickup interaction
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Every later branch runs only when world.method_8608() is false. Otherwise the
            // handler returns field_5811, the same value it gives for any interaction it leaves
            // alone.
            if (world.method_8608())
                return class_1269.field_5811;
            // The setting is read again on every interaction, so changing it takes effect without
            // registering anything again.
            if (!ConfigurationHandler.getBoolean("enable_villager_pickup_plus_plus"))
                return class_1269.field_5811;

            // Check if player is holding a VillagerPlus++ egg
            if (entity instanceof class_1646 && player.method_5998(hand).method_7909() == class_1802.field_8086) {
                class_1799 eggStack = player.method_5998(hand);
                // Eggs made further down carry field_49628 custom data. Using such an egg on a
                // class_1646 is refused, so it cannot put a second villager on top of one. A plain
                // egg without that component skips this block and goes on to the pickup check.
                if (eggStack.method_57826(class_9334.field_49628)) {
                    // This is an egg from VillagerPlus++, prevent placing another villager
                    if (!world.method_8608()) {
                        // The message is sent with true as the second argument, in the orange
                        // 0xFF6600 that every refusal message in this class uses.
                        player.method_7353(class_2561.method_43470("Cannot place villager on another villager!")
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0xFF6600)), true);
                    }
                    // field_5814 ends the interaction here, so the pickup branch below never runs
                    // for the same click.
                    return class_1269.field_5814;
                }
            }

            // Pickup needs player.method_5715() to be true and a class_1646 target. The pattern
            // variable gives the typed villager that all of the following code reads from.
            if (player.method_5715() && entity instanceof class_1646 villager) {
                // Create NBT for the full villager data with custom data component
                class_2487 nbt = new class_2487();

                // Store entity type first for proper restoration
                nbt.method_10582("id", "minecraft:villager");

                // Store villager profession and level
                class_2487 villagerData = new class_2487();
                // The same method_55840() string, with its namespace, later feeds formatProfessionName
                // and getProfessionColor, which strip the namespace before comparing.
                villagerData.method_10582("profession", villager.method_7231().comp_3521().method_55840());

                // Get biome type as string
                String typeId = villager.method_7231().comp_3520().method_40230()
                        .map(key -> key.method_29177().toString())
                        .orElse("minecraft:plains");
                // When method_40230 yields no key, the biome falls back to "minecraft:plains", so
                // the type field is always written.
                villagerData.method_10582("type", typeId);
                villagerData.method_10569("level", villager.method_7231().comp_3522());
                // VillagerData groups profession, type and level under one key. Profession is the
                // id string from method_55840, and type is the biome key or the plains fallback.
                nbt.method_10566("VillagerData", villagerData);

                // Store villager health and other properties
                nbt.method_10548("Health", villager.method_6032());
                if (villager.method_16914()) {
                    // The name is wrapped as a JSON text string. For example, Bob is stored as
                    // {"text":"Bob"}, with \ and " escaped. The egg also gets the name as a component further down.
                    nbt.method_10582("CustomName", "{\"text\":\"" + villager.method_5797().getString()
                            .replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
                }

                // Store other villager properties
                nbt.method_10569("Xp", villager.method_19269());
                // Age is always written, but IsBaby is added only when method_6109 is true, so an
                // adult's compound simply has no IsBaby key.
                nbt.method_10569("Age", villager.method_5618());
                if (villager.method_6109())
                    nbt.method_10556("IsBaby", true);

                // Create a unified inventory list
                class_2499 inventory = new class_2499();

                // Add all inventory items to the unified list with slot information
                for (int i = 0; i < villager.method_35199().method_5439(); i++) {
                    // Each non-empty slot becomes one compound and empty slots are skipped, so
                    // slot numbers can have gaps. For example, items in slots 0 and 3 give two
                    // entries, with Slot 0 and Slot 3.
                    class_1799 stack = villager.method_35199().method_5438(i);
                    if (!stack.method_7960()) {
                        // Slot is narrowed with (byte) i, id is the item's toString and count is a
                        // plain int. The trade stacks below instead go through the full item
                        // codec.
                        class_2487 itemNbt = new class_2487();
                        // Use the inventory slot as a byte value
                        itemNbt.method_10567("Slot", (byte) i);
                        // Store the item ID as a string
                        itemNbt.method_10582("id", stack.method_7909().toString());
                        // Store the count
                        itemNbt.method_10569("count", stack.method_7947());
                        inventory.add(itemNbt);
                    }
                }

                // Save the inventory if it isn't empty
                if (!inventory.isEmpty()) {
                    // The Inventory key is written only when at least one slot held an item. A
                    // villager carrying nothing leaves no Inventory entry at all.
                    nbt.method_10566("Inventory", inventory);
                }

                // Store trades with proper serialization
                class_1916 offers = villager.method_8264();
                // Trades are written as Offers.Recipes, a list with one compound per trade in the
                // order method_8264 returns them. With no trades the Offers key is left out
                // entirely.
                if (!offers.isEmpty()) {
                    class_2487 offersNbt = new class_2487();
                    class_2499 recipesNbt = new class_2499();

                    for (class_1914 offer : offers) {
                        class_2487 recipeNbt = new class_2487();

                        // Store buy item - serialize properly with all components
                        class_1799 buyStack = offer.method_57556().comp_2427();
                        // Each stack is encoded through class_1799.field_24671 with registry-aware
                        // ops taken from world.method_30349(), so its components go with it. If
                        // encoding yields no result, an empty compound is stored instead of an
                        // exception being thrown.
                        class_2487 buyNbt = (class_2487) class_1799.field_24671
                                .encodeStart(world.method_30349().method_57093(class_2509.field_11560), buyStack)
                                .result().orElse(new class_2487());
                        recipeNbt.method_10566("buy", buyNbt);

                        // Store sell item - serialize properly with all components
                        class_1799 sellStack = offer.method_8250();
                        class_2487 sellNbt = (class_2487) class_1799.field_24671
                                .encodeStart(world.method_30349().method_57093(class_2509.field_11560), sellStack)
                                .result().orElse(new class_2487());
                        recipeNbt.method_10566("sell", sellNbt);

                        // Store trade statistics
                        recipeNbt.method_10569("uses", offer.method_8249());
                        // Along with uses, the trade numbers are copied as plain values: maxUses,
                        // specialPrice and xp as ints, rewardExp as a boolean and priceMultiplier
                        // as a float.
                        recipeNbt.method_10569("maxUses", offer.method_8248());
                        recipeNbt.method_10556("rewardExp", offer.method_8256());
                        recipeNbt.method_10548("priceMultiplier", offer.method_19278());
                        recipeNbt.method_10569("specialPrice", offer.method_19277());
                        recipeNbt.method_10569("xp", offer.method_19279());

                        // Store second buy item if present
                        offer.method_57557().ifPresent(secondItem -> {
                            // buyB is written only when the trade has a second cost. Otherwise the
                            // key is absent rather than holding an empty compound.
                            class_1799 buyBStack = secondItem.comp_2427();
                            class_2487 buyBNbt = (class_2487) class_1799.field_24671
                                    .encodeStart(world.method_30349().method_57093(class_2509.field_11560), buyBStack)
                                    .result().orElse(new class_2487());
                            recipeNbt.method_10566("buyB", buyBNbt);
                        });

                        // Each trade compound is appended after its optional buyB, so every list
                        // entry is already complete when it is added.
                        recipesNbt.add(recipeNbt);
                    }

                    offersNbt.method_10566("Recipes", recipesNbt);
                    nbt.method_10566("Offers", offersNbt);
                }

                // Drop the sleeping position if present
                if (nbt.method_10545("sleeping_pos")) {
                    nbt.method_10551("sleeping_pos");
                }

                // Look up the spawn egg item for the villager's entity type
                class_1826 spawnEggItem = class_1826.method_8019(villager.method_5864());

                // When method_8019 finds no egg for the entity type, the lore and egg steps are
                // skipped and control goes straight to the removal that follows this block.
                if (spawnEggItem != null) {
                    // A fresh one-item stack. All of the villager's data is attached later as
                    // component changes, not by changing the stack's item.
                    class_1799 spawnEgg = new class_1799(spawnEggItem);

                    // Create enhanced villager lore
                    List<class_2561> lore = new ArrayList<>();

                    // Get biome information
                    String biomeType = villager.method_7231().comp_3520().method_40230()
                            .map(key -> key.method_29177().toString())
                            .orElse("minecraft:plains");
                    // Uses the same lookup and plains fallback as typeId above, formatted for
                    // display. For example, "minecraft:desert" shows as "Desert", coloured
                    // 0xEDC9AF by getBiomeColor.
                    String biomeName = formatBiomeName(biomeType);
                    lore.add(class_2561.method_43470("\ud83c\udf0d " + biomeName + " Villager")
                            .method_10862(class_2561.method_43473().method_10866()
                                    .method_36139(getBiomeColor(biomeType))
                                    .method_10978(false)));

                    // Add type and status info
                    if (villager.method_6109()) {
                        // The baby and adult lines exclude each other. The same method_6109 test
                        // also decided whether IsBaby went into the NBT.
                        lore.add(class_2561.method_43470("\ud83d\udc76 Baby Villager")
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0xFF69B4)
                                        .method_10978(false)));
                    } else {
                        lore.add(class_2561.method_43470("\ud83d\udc64 Adult Villager")
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0x00AA00)
                                        .method_10978(false)));
                    }

                    // Show health with visual representation
                    lore.add(createImprovedHealthText(villager.method_6032(), villager.method_6063()));

                    // Show profession and level with visual styling
                    String profName = formatProfessionName(villager.method_7231().comp_3521().method_55840());
                    // The level drives three things: the bracketed level name, that name's colour,
                    // and whether the XP bar is shown below.
                    int level = villager.method_7231().comp_3522();
                    String levelName = getLevelName(level);

                    // Profession and level form one line made of two separately coloured parts.
                    // For example, a "minecraft:librarian" at level 3 reads "Librarian
                    // [Journeyman]", in white 0xFFFFFF and then cyan 0x00FFFF.
                    class_2561 professionText = class_2561.method_43470("\u2692 " + profName + " ")
                            .method_10862(class_2561.method_43473().method_10866()
                                    .method_36139(getProfessionColor(
                                            villager.method_7231().comp_3521().method_55840()))
                                    .method_10978(false))
                            .method_10852(class_2561.method_43470("[" + levelName + "]")
                                    .method_10862(class_2561.method_43473().method_10866()
                                            .method_36139(getLevelColor(level)).method_10978(false)));
                    lore.add(professionText);

                    // Show XP progress if villager can still level up
                    if (level < 5) {
                        // Current XP is measured against the threshold of the next level. For
                        // example, level 2 with 35 XP is drawn against getRequiredXpForLevel(3) =
                        // 70, which gives a half-filled bar.
                        int currentXp = villager.method_19269();
                        int requiredXp = getRequiredXpForLevel(level + 1);
                        // The bar is added only below level 5, so a level 5 villager's lore has no
                        // XP line.
                        lore.add(createXpBar(currentXp, requiredXp));
                    }

                    // Show breeding ready status
                    if (villager.method_19184()) {
                        lore.add(class_2561.method_43470("\ud83d\udc95 Ready to breed")
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0xFF69B4)
                                        .method_10978(false)));
                    }

                    lore.add(class_2561.method_43470("")); // Empty line for spacing

                    // Home and workstation info
                    lore.add(class_2561.method_43470("\ud83c\udfe0 Home Status:")
                            .method_10862(class_2561.method_43473().method_10866().method_36139(0xFFD700)
                                    .method_10978(false)));

                    // Bed information
                    try {
                        // Each memory lookup sits in its own try block. A failure only swaps that
                        // one line for an "unknown" line, and the rest of the lore is still built.
                        Optional<class_4208> bedPos = villager.method_18868()
                                .method_46873(class_4140.field_18438);
                        if (bedPos.isPresent()) {
                            // The coordinates come from the position part of the lookup and are
                            // printed as (x, y, z), for example (120, 64, -35).
                            class_2338 pos = bedPos.get().comp_2208();
                            lore.add(class_2561.method_43470("  \ud83d\udecf Bed: ")
                                    .method_10862(class_2561.method_43473().method_10866().method_36139(0x00AA00)
                                            .method_10978(false))
                                    .method_10852(class_2561.method_43470("(" + pos.method_10263() + ", " +
                                            pos.method_10264() + ", " + pos.method_10260() + ")")
                                            .method_10862(class_2561.method_43473().method_10866()
                                                    .method_36139(0xAAFFAA).method_10978(false))));
                        } else {
                            // A missing bed gives a gray line. The meeting point below differs: it
                            // adds nothing when absent.
                            lore.add(class_2561.method_43470("  \ud83d\udecf No bed claimed")
                                    .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080)
                                            .method_10978(false)));
                        }
                    } catch (Exception e) {
                        lore.add(class_2561.method_43470("  \ud83d\udecf Bed status unknown")
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080)
                                        .method_10978(false)));
                    }

                    // Workstation information
                    try {
                        // Follows the same pattern as the bed: a present, absent or failing lookup
                        // each produce their own line.
                        Optional<class_4208> workstationPos = villager.method_18868()
                                .method_46873(class_4140.field_18439);
                        if (workstationPos.isPresent()) {
                            class_2338 pos = workstationPos.get().comp_2208();

                            lore.add(class_2561.method_43470("  \ud83d\udd28 Workstation: ")
                                    .method_10862(class_2561.method_43473().method_10866().method_36139(0x00AA00)
                                            .method_10978(false))
                                    .method_10852(class_2561.method_43470("(" + pos.method_10263() + ", " +
                                            pos.method_10264() + ", " + pos.method_10260() + ")")
                                            .method_10862(class_2561.method_43473().method_10866()
                                                    .method_36139(0xAAFFAA).method_10978(false))));
                        } else {
                            lore.add(class_2561.method_43470("  \ud83d\udd28 No workstation")
                                    .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080)
                                            .method_10978(false)));
                        }
                    } catch (Exception e) {
                        lore.add(class_2561.method_43470("  \ud83d\udd28 Workstation status unknown")
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080)
                                        .method_10978(false)));
                    }

                    // Meeting point
                    try {
                        // Unlike bed and workstation, an absent meeting point adds no line, and a
                        // failing lookup is swallowed without any line either.
                        Optional<class_4208> meetingPos = villager.method_18868()
                                .method_46873(class_4140.field_18440);
                        if (meetingPos.isPresent()) {
                            class_2338 pos = meetingPos.get().comp_2208();
                            lore.add(class_2561.method_43470("  \ud83d\udd14 Meeting point: ")
                                    .method_10862(class_2561.method_43473().method_10866().method_36139(0x00AA00)
                                            .method_10978(false))
                                    .method_10852(class_2561.method_43470("(" + pos.method_10263() + ", " +
                                            pos.method_10264() + ", " + pos.method_10260() + ")")
                                            .method_10862(class_2561.method_43473().method_10866()
                                                    .method_36139(0xAAFFAA).method_10978(false))));
                        }
                    } catch (Exception e) {
                        // Silently ignore if meeting point info is not available
                    }

                    // Food info if villager has food items
                    int foodLevel = 0;
                    // Food level is a weighted sum over all slots. Each field_8229 item counts
                    // four, each of the three other listed items counts one, and anything else
                    // counts zero. For example, 3 of field_8229 plus 5 of the others gives 12 + 5
                    // = 17.
                    for (int i = 0; i < villager.method_35199().method_5439(); i++) {
                        class_1799 stack = villager.method_35199().method_5438(i);
                        if (!stack.method_7960()) {
                            if (stack.method_7909() == class_1802.field_8229)
                                foodLevel += stack.method_7947() * 4;
                            else if (stack.method_7909() == class_1802.field_8179
                                    || stack.method_7909() == class_1802.field_8567
                                    || stack.method_7909() == class_1802.field_8186)
                                foodLevel += stack.method_7947();
                        }
                    }
                    // Only a positive total is shown, so a villager holding none of those items
                    // gets no food line.
                    if (foodLevel > 0) {
                        lore.add(class_2561.method_43470("  \ud83c\udf5e Food level: " + foodLevel)
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0xFFAA00)
                                        .method_10978(false)));
                    }

                    // Show trades if villager has any
                    class_1916 list = villager.method_8264();
                    // This is the same offer list that was serialized above. With n trades the
                    // lore gains 2n + 2 lines: a blank line, the header showing list.size(), and
                    // two lines per trade.
                    if (!list.isEmpty()) {
                        lore.add(class_2561.method_43470("")); // Empty line for spacing
                        lore.add(class_2561.method_43470("\ud83d\udce6 Trades (" + list.size() + "):")
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0xFFD700)
                                        .method_10978(false)));

                        for (class_1914 offer : list) {
                            // addAll keeps both lines of each trade together, in offer order.
                            lore.addAll(convertImprovedTradeText(offer));
                        }
                    }

                    // Show inventory summary if not empty
                    int itemCount = 0;
                    // Counts occupied slots, not items. Two slots holding 64 and 3 items show "2
                    // items".
                    for (int i = 0; i < villager.method_35199().method_5439(); i++) {
                        if (!villager.method_35199().method_5438(i).method_7960())
                            itemCount++;
                    }
                    // The blank line and the summary appear only when at least one slot is
                    // occupied.
                    if (itemCount > 0) {
                        lore.add(class_2561.method_43470(""));
                        lore.add(class_2561.method_43470("\ud83c\udf92 Inventory: " + itemCount + " items")
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080)
                                        .method_10978(false)));
                    }

                    // Create LoreComponent
                    class_9290 loreComponent = new class_9290(lore);

                    // Create CustomData
                    class_9279 customData = class_9279.method_57456(nbt);

                    // Create component changes
                    class_9326.class_9327 changes = class_9326.method_57841()
                            .method_57854(class_9334.field_49628, customData)
                            .method_57854(class_9334.field_49632, loreComponent);

                    // Add custom name if villager has one
                    if (villager.method_16914())
                        changes.method_57854(class_9334.field_49631, villager.method_5797());

                    // Apply all changes to the spawn egg
                    spawnEgg.method_59692(changes.method_57852());

                    // Give the spawn egg to the player
                    if (player.method_31548().method_7376() != -1)
                        player.method_7270(spawnEgg);
                    else
                        player.method_7328(spawnEgg, true);
                }

                // Remove villager from world
                villager.method_5650(class_1297.class_5529.field_26999);
                // When an egg was made, it leaves here with three components. The first is
                // field_49628 custom data holding the NBT compound that the block callback later
                // hands to class_1299.method_71371. The second is the lore list in insertion
                // order. The third is the villager's custom name, but only if it has one.
                return class_1269.field_5812;
            }
            // Any entity other than a class_1646, or a click where method_5715() is false, gets
            // field_5811, the same value as the early exits above.
            return class_1269.field_5811;
        });
 // Spawner placement functionality
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The held stack is read once and later shrunk in place, so the egg that was used is
            // the one that loses an item.
            class_1799 stack = player.method_5998(hand);

            // Check if player is trying to place a picked-up villager egg
            if (stack.method_7909() == class_1802.field_8086 &&
                    stack.method_57826(class_9334.field_49628)) {

                // Check if target block is a spawner (should prevent placement)
                if (world.method_8320(hitResult.method_17777()).method_26204() == class_2246.field_10260) {
                    if (!world.method_8608()) {
                        player.method_7353(class_2561.method_43470("Cannot place picked-up villagers in spawners!")
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0xFF6600)), true);
                    }
                    // The spawner test runs before any restore, so an egg aimed at a spawner is
                    // refused and never used up.
                    return class_1269.field_5814;
                }

                // Restore the original villager from the spawn egg data
                if (!world.method_8608()) {
                    // Restoring also needs the stack to still yield custom data. The compound read
                    // back with method_57461 is exactly the one the entity callback built.
                    class_9279 customData = stack.method_58694(class_9334.field_49628);
                    if (customData != null) {
                        class_2487 nbt = customData.method_57461();

                        class_2338 blockPos = hitResult.method_17777();
                        class_2350 direction = hitResult.method_17780();
                        // The spawn position comes from both the clicked block and the face that
                        // was hit, not from the clicked block alone.
                        class_2338 spawnPos = blockPos.method_10093(direction);

                        class_1297 entity = class_1299.method_71371(
                                nbt,
                                world,
                                class_3730.field_16462,
                                e -> {
                                    // X and Z get +0.5 so the entity stands in the centre of the
                                    // block column, while Y stays on the block's base. For
                                    // example, (10, 64, -3) becomes (10.5, 64, -2.5). Rotation is
                                    // kept from the entity's own method_36454 and method_36455.
                                    e.method_5808(
                                            spawnPos.method_10263() + 0.5,
                                            spawnPos.method_10264(),
                                            spawnPos.method_10260() + 0.5,
                                            e.method_36454(),
                                            e.method_36455());
                                    return e;
                                });

                        // method_8649 is called only with a non-null entity. The egg decrement
                        // below does not depend on it.
                        if (entity != null)
                            world.method_8649(entity);
                        
                        // One egg is used per placement. When player.method_68878() is true, the
                        // stack stays as it is.
                        if (!player.method_68878())
                            stack.method_7934(1);

                        return class_1269.field_5812;
                    }
                }
                // Reached for a picked-up egg either when world.method_8608() is true, giving
                // field_5811, or when the stack yields no custom data, giving field_5812 without
                // spawning anything.
                return world.method_8608() ? class_1269.field_5811 : class_1269.field_5812;
            }

            // Prevent other villager eggs from being placed in spawners
            if (world.method_8320(hitResult.method_17777()).method_26204() == class_2246.field_10260 &&
                    stack.method_7909() == class_1802.field_8086 &&
                    !player.method_68878()) {
                // Eggs without the custom data are refused on spawners only when
                // player.method_68878() is false. Otherwise they fall through to field_5811 like
                // any other click.
                if (!world.method_8608()) {
                    player.method_7353(class_2561.method_43470("Cannot place villager eggs in spawners!")
                            .method_10862(class_2561.method_43473().method_10866().method_36139(0xFF6600)), true);
                }
                return class_1269.field_5814;
            }

            return class_1269.field_5811;
        });
    }

    @NotNull
    private static class_2561 convertTradeToText(class_1914 offer) {
        class_1799 firstBuyItem = offer.method_57556().comp_2427();
        Optional<class_9306> secondBuyItem = offer.method_57557();
        class_1799 sellItem = offer.method_8250();

        class_5250 toDisplay = class_2561.method_43470(firstBuyItem.method_7947() + "x ")
                .method_10852(class_2561.method_43471(firstBuyItem.method_7909().method_7876()));

        if (secondBuyItem.isPresent()) {
            class_1799 secondBuyItemStack = secondBuyItem.get().comp_2427();
            toDisplay.method_27693(" + ")
                    .method_27693(secondBuyItemStack.method_7947() + "x ")
                    .method_10852(class_2561.method_43471(secondBuyItemStack.method_7909().method_7876()));
        }

        toDisplay.method_27693(" = " + sellItem.method_7947() + "x ")
                .method_10852(class_2561.method_43471(sellItem.method_7909().method_7876()));

        return createLoreText(toDisplay);
    }

    private static class_5250 createLoreText(String inputText) {
        class_5250 text = class_2561.method_43470(inputText);
        return text.method_10862(text.method_10866().method_10978(false).method_36139(0x808080));
    }

    private static class_5250 createLoreText(class_5250 inputText) {
        return inputText.method_10862(inputText.method_10866().method_10978(false).method_36139(0x808080));
    }

    private static class_2561 createHealthText(float health, float maxHealth) {
        char fullHeart = 0x2764; // ❤
        String damagedHeart = "\ud83d\udc94";

        int fullHearts = (int) Math.floor(health);
        int halfHearts = (int) Math.ceil(health - fullHearts);
        class_5250 fullHeartText = class_2561.method_43470(String.valueOf(fullHeart).repeat(fullHearts))
                .method_54663(0xFF0000);
        class_5250 halfHeartText = class_2561.method_43470(damagedHeart.repeat(halfHearts))
                .method_54663(0xFF0000);
        class_5250 missingHeartText = class_2561.method_43470(String.valueOf(fullHeart).repeat(
                (int) Math.ceil(maxHealth - health))).method_54663(0x808080);
        return createLoreText("Health: ")
                .method_10852(fullHeartText)
                .method_10852(halfHeartText)
                .method_10852(missingHeartText);
    }

    // Trade text conversion: one trade line plus one status line
    private static List<class_2561> convertImprovedTradeText(class_1914 offer) {
        // Always returns exactly two lines: the trade itself and a status line below it, each
        // built from separately styled parts.
        List<class_2561> tradeLines = new ArrayList<>();

        class_1799 firstBuy = offer.method_57556().comp_2427();
        Optional<class_9306> secondBuy = offer.method_57557();
        class_1799 sell = offer.method_8250();

        // Main trade line: "2x Diamond + 1x Emerald → 1x Sword ✨"
        class_5250 tradeLine = class_2561.method_43470("  ");

        // First buy item
        tradeLine.method_10852(class_2561.method_43470(firstBuy.method_7947() + "x ")
                .method_10862(class_2561.method_43473().method_10866().method_36139(0xFFFFFF).method_10978(false)));
        // Item names come from class_2561.method_43471 using the item's method_7876 key. Costs are
        // coloured 0x00FFFF and the result 0x00FF00.
        tradeLine.method_10852(class_2561.method_43471(firstBuy.method_7909().method_7876())
                .method_10862(class_2561.method_43473().method_10866().method_36139(0x00FFFF).method_10978(false)));

        // Add enchantment info if present
        tradeLine.method_10852(getEnchantmentText(firstBuy));

        // Second buy item (if exists)
        if (secondBuy.isPresent()) {
            class_1799 secondStack = secondBuy.get().comp_2427();
            tradeLine.method_10852(class_2561.method_43470(" + ")
                    .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080).method_10978(false)));
            tradeLine.method_10852(class_2561.method_43470(secondStack.method_7947() + "x ")
                    .method_10862(class_2561.method_43473().method_10866().method_36139(0xFFFFFF).method_10978(false)));
            tradeLine.method_10852(class_2561.method_43471(secondStack.method_7909().method_7876())
                    .method_10862(class_2561.method_43473().method_10866().method_36139(0x00FFFF).method_10978(false)));
            // Each of the up to three stacks gets its own enchantment suffix from
            // getEnchantmentText, which is empty when the stack has none.
            tradeLine.method_10852(getEnchantmentText(secondStack));
        }

        // Arrow and result
        tradeLine.method_10852(class_2561.method_43470(" \u2192 ")
                .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080).method_10978(false)));

        tradeLine.method_10852(class_2561.method_43470(sell.method_7947() + "x ")
                .method_10862(class_2561.method_43473().method_10866().method_36139(0xFFFFFF).method_10978(false)));
        tradeLine.method_10852(class_2561.method_43471(sell.method_7909().method_7876())
                .method_10862(class_2561.method_43473().method_10866().method_36139(0x00FF00).method_10978(false)));
        tradeLine.method_10852(getEnchantmentText(sell));

        tradeLines.add(tradeLine);

        // Second line with trade status and limits
        class_5250 statusLine = class_2561.method_43470("    ");

        // Uses with color coding
        int usedCount = offer.method_8249();
        int maxUses = offer.method_8248();
        // The ratio is a float division. For example, 9 of 12 uses gives 0.75, which falls in the
        // orange band. With maxUses 0, zero uses give NaN, which fails every test and lands on
        // green; any use gives Infinity, which is red.
        float usagePercent = (float) usedCount / maxUses;

        // Bands are tested from the top down, so each ratio takes the first band it reaches: 1.0
        // or more is red, 0.75 orange, 0.5 yellow, 0.25 yellow-green, and anything lower green.
        int usageColor;
        if (usagePercent >= 1.0f) {
            usageColor = 0xFF0000; // Red - exhausted
        } else if (usagePercent >= 0.75f) {
            usageColor = 0xFF6600; // Orange - getting low
        } else if (usagePercent >= 0.5f) {
            usageColor = 0xFFFF00; // Yellow - halfway
        } else if (usagePercent >= 0.25f) {
            usageColor = 0xAAFF00; // Yellow-green - some uses
        } else {
            usageColor = 0x00FF00; // Green - plenty left
        }

        // The counts are printed raw, for example "[9/12]". The colour carries the ratio and the
        // text the exact numbers.
        statusLine.method_10852(class_2561.method_43470("[" + usedCount + "/" + maxUses + "]")
                .method_10862(class_2561.method_43473().method_10866().method_36139(usageColor).method_10978(false)));

        // Add experience reward if present
        if (offer.method_19279() > 0) {
            // The XP part appears only for a positive reward, after a "  |  " separator. A zero
            // reward leaves the status line with only the counts.
            statusLine.method_10852(class_2561.method_43470("  |  ")
                    .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080).method_10978(false)));
            statusLine.method_10852(class_2561.method_43470("+" + offer.method_19279() + " XP")
                    .method_10862(class_2561.method_43473().method_10866().method_36139(0xFFFFFF).method_10978(false)));
        }

        tradeLines.add(statusLine);

        return tradeLines;
    }

    // Enhanced health text with visual bar
    private static class_2561 createImprovedHealthText(float health, float maxHealth) {
        // Health is counted at two points per heart. Full hearts are floor(health / 2), a half
        // heart is added when the remainder is at least 1, and empty hearts are the rounded-down
        // halves of the missing health. For example, 15 of 20 gives 7 full, 1 half and 2 empty,
        // ten symbols; 14.5 of 20 gives 7 full, no half (the remainder is 0.5) and floor(5.5 / 2)
        // = 2 empty, nine symbols.
        char fullHeart = 0x2764; // ❤
        int fullHearts = (int) Math.floor(health / 2);
        boolean hasHalfHeart = (health % 2) >= 1;
        int emptyHearts = (int) Math.floor((maxHealth - health) / 2);

        class_5250 text = class_2561.method_43470("\u2764 Health: ")
                .method_10862(class_2561.method_43473().method_10866().method_36139(0xFF0000).method_10978(false));

        // Full hearts
        if (fullHearts > 0) {
            text.method_10852(class_2561.method_43470(String.valueOf(fullHeart).repeat(fullHearts))
                    .method_10862(class_2561.method_43473().method_10866().method_36139(0xFF0000).method_10978(false)));
        }

        // Half heart
        if (hasHalfHeart) {
            // The half heart uses its own symbol in a lighter red, 0xFF6666. Empty hearts reuse
            // the full-heart symbol in dark gray, 0x404040.
            text.method_10852(class_2561.method_43470("\u2665")
                    .method_10862(class_2561.method_43473().method_10866().method_36139(0xFF6666).method_10978(false)));
        }

        // Empty hearts
        if (emptyHearts > 0) {
            text.method_10852(class_2561.method_43470(String.valueOf(fullHeart).repeat(emptyHearts))
                    .method_10862(class_2561.method_43473().method_10866().method_36139(0x404040).method_10978(false)));
        }

        // Numeric display
        text.method_10852(class_2561.method_43470(String.format(" (%.1f/%.0f)", health, maxHealth))
                .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080).method_10978(false)));

        // The numbers follow the hearts, with health to one decimal and the maximum rounded, for
        // example " (15.0/20)". String.format uses the default locale, so the decimal separator
        // can vary.
        return text;
    }

    // Helper method to format profession names
    private static String formatProfessionName(String profession) {
        // Keeps everything after the last colon, or the whole string if there is none, because
        // lastIndexOf gives -1 and +1 makes that 0. "none" and "nitwit" get fixed labels. Any
        // other id gets its first letter upper-cased and underscores turned into spaces, so
        // "mod:stone_mason" becomes "Stone mason". An empty name after the colon makes
        // substring(0, 1) throw.
        profession = profession.substring(profession.lastIndexOf(':') + 1);
        if (profession.equals("none")) {
            return "Unemployed";
        } else if (profession.equals("nitwit")) {
            return "Nitwit \ud83e\udd2a";
        } else {
            // Capitalize first letter and replace underscores
            String name = profession.substring(0, 1).toUpperCase() + profession.substring(1);
            return name.replace("_", " ");
        }
    }

    // Helper method to get level name
    private static String getLevelName(int level) {
        // Levels 1 to 5 map to names. Anything else, including 0 or 6, gives "Unknown".
        switch (level) {
            case 1:
                return "Novice";
            case 2:
                return "Apprentice";
            case 3:
                return "Journeyman";
            case 4:
                return "Expert";
            case 5:
                return "Master";
            default:
                return "Unknown";
        }
    }

    // Helper method to get profession color
    private static int getProfessionColor(String profession) {
        // Strips the namespace the same way formatProfessionName does. Farmer, librarian and
        // cleric are matched exactly first. The "smith" test matches any id containing it, so
        // "weaponsmith" and "toolsmith" both get gray 0x808080. Ids that match nothing get cyan.
        profession = profession.substring(profession.lastIndexOf(':') + 1);
        if (profession.equals("farmer"))
            return 0xFFFF00;
        else if (profession.equals("librarian"))
            return 0xFFFFFF;
        else if (profession.equals("cleric"))
            return 0xFF69B4;
        else if (profession.contains("smith"))
            return 0x808080;
        else if (profession.equals("butcher"))
            return 0xFF0000;
        else if (profession.equals("nitwit"))
            return 0x00FF00;
        else if (profession.equals("none"))
            return 0x404040;
        else
            return 0x00FFFF; // Cyan for other professions
    }

    // Helper method to get level color
    private static int getLevelColor(int level) {
        // These colours pair with getLevelName's levels. Any level outside 1 to 5 is white,
        // 0xFFFFFF.
        switch (level) {
            case 1:
                return 0x808080; // Gray
            case 2:
                return 0xFFFF00; // Yellow
            case 3:
                return 0x00FFFF; // Cyan
            case 4:
                return 0xFF69B4; // Pink
            case 5:
                return 0xFFD700; // Gold
            default:
                return 0xFFFFFF;
        }
    }

    // Helper method to get required XP for next level
    private static int getRequiredXpForLevel(int level) {
        // Thresholds are indexed by the level being reached, which is why the caller passes level
        // + 1. A level 4 villager is measured against 250. Outside 1 to 5 the result is 0.
        switch (level) {
            case 1:
                return 1;
            case 2:
                return 10;
            case 3:
                return 70;
            case 4:
                return 150;
            case 5:
                return 250;
            default:
                return 0;
        }
    }

    // Helper method to create XP progress bar
    private static class_2561 createXpBar(int currentXp, int requiredXp) {
        // The bar is 20 cells wide. Progress is capped at 1 and rounded to whole cells: 35 of 70
        // gives 0.5, so 10 filled and 10 empty, while 80 of 70 caps at 20 filled. The Math.max
        // calls keep repeat from ever receiving a negative count.
        int barLength = 20;
        float progress = Math.min((float) currentXp / requiredXp, 1.0f);
        int filledBars = Math.round(barLength * progress);

        String filled = "\u2588".repeat(Math.max(0, filledBars));
        String empty = "\u2591".repeat(Math.max(0, barLength - filledBars));

        // The trailing text shows the raw XP values, so a capped bar still prints, for example,
        // "80/70".
        return class_2561.method_43470("XP: [")
                .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080).method_10978(false))
                .method_10852(class_2561.method_43470(filled)
                        .method_10862(class_2561.method_43473().method_10866().method_36139(0x00FF00).method_10978(false)))
                .method_10852(class_2561.method_43470(empty)
                        .method_10862(class_2561.method_43473().method_10866().method_36139(0x404040).method_10978(false)))
                .method_10852(class_2561.method_43470("] " + currentXp + "/" + requiredXp)
                        .method_10862(class_2561.method_43473().method_10866().method_36139(0x808080).method_10978(false)));
    }

    // Helper method to format biome names
    private static String formatBiomeName(String biomeType) {
        // Extract just the biome name from the full identifier
        if (biomeType.contains(":")) {
            // Only strings containing a colon are cut, keeping the part after the last colon.
            biomeType = biomeType.substring(biomeType.lastIndexOf(':') + 1);
        }

        // Handle specific biome names with special formatting
        switch (biomeType) {
            // Every listed case returns exactly what the default branch would produce for that
            // name, so these cases only pin the labels in place.
            case "plains":
                return "Plains";
            case "desert":
                return "Desert";
            case "savanna":
                return "Savanna";
            case "snow":
                return "Snow";
            case "taiga":
                return "Taiga";
            case "swamp":
                return "Swamp";
            case "jungle":
                return "Jungle";
            // Unlisted biomes only get their first letter upper-cased and keep their underscores,
            // so "mod:dark_grove" becomes "Dark_grove". An empty name makes substring(0, 1) throw.
            default:
                // Capitalize first letter for any other biome types
                return biomeType.substring(0, 1).toUpperCase() + biomeType.substring(1);
        }
    }

    // Helper method to get biome color
    private static int getBiomeColor(String biomeType) {
        // Extract just the biome name if it contains namespace
        if (biomeType.contains(":")) {
            // Matches the name left after stripping, so "minecraft:taiga" and "taiga" both give
            // 0x2D5A2D. Every other name, including ones formatBiomeName can still display, falls
            // back to gray 0x808080.
            biomeType = biomeType.substring(biomeType.lastIndexOf(':') + 1);
        }

        // Return colors based on the biome type
        switch (biomeType) {
            case "plains":
                return 0x90EE90; // Light green
            case "desert":
                return 0xEDC9AF; // Sandy
            case "savanna":
                return 0xBDB25F; // Dark yellow
            case "snow":
                return 0xFFFFFF; // White
            case "taiga":
                return 0x2D5A2D; // Dark green
            case "swamp":
                return 0x5A6C3B; // Murky green
            case "jungle":
                return 0x228B22; // Forest green
            default:
                return 0x808080; // Default gray
        }
    }

    // Helper method to extract enchantment data from an item stack
    private static class_2561 getEnchantmentText(class_1799 stack) {
        // A stack without enchantments gets an empty text, so callers can always append the
        // result. Stored enchantments are checked afterwards and appended into this same text.
        class_5250 enchantText = class_2561.method_43470("");

        // Check for regular enchantments
        if (stack.method_7942()) {
            // method_58657 is read only when method_7942 is true, and only a non-empty set adds
            // the marker.
            class_9304 enchants = stack.method_58657();
            if (!enchants.method_57543()) {
                enchantText.method_10852(class_2561.method_43470(" \u2728")
                        .method_10862(class_2561.method_43473().method_10866().method_36139(0x9900FF)
                                .method_10978(false)));

                // Only append while the text is still short to avoid clutter
                enchants.method_57539().forEach(entry -> {
                    // The limit counts the whole text built so far, including the two-character
                    // marker and anything added earlier. The first entry always fits, since 2 <
                    // 10. After " Sharp V" the length is 10 and every later entry is skipped, but
                    // after " Inf I" it is 8 and the next entry is still added.
                    if (enchantText.getString().length() < 10) { // Limit length to avoid overflow
                        // Names come from the key's method_55840 id and are shortened by
                        // formatEnchantmentName. Levels are shown as Roman numerals up to 10.
                        String enchantName = formatEnchantmentName(entry.getKey().method_55840());
                        enchantText.method_10852(class_2561.method_43470(" " + enchantName + " " + getRomanNumeral(entry.getIntValue()))
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0xAA00FF)
                                        .method_10978(false)));
                    }
                });
            }
        }

        // Check for stored enchantments (like on enchanted books)
        if (stack.method_57826(class_9334.field_49643)) {
            // method_58694 may still return null, hence the extra check. If the first section has
            // already pushed the text to 10 or more characters, this section adds only its marker
            // and no names.
            class_9304 storedEnchants = stack.method_58694(class_9334.field_49643);
            if (storedEnchants != null && !storedEnchants.method_57543()) {
                enchantText.method_10852(class_2561.method_43470(" \u2728")
                        .method_10862(class_2561.method_43473().method_10866().method_36139(0x9900FF)
                                .method_10978(false)));

                // Only append while the text is still short to avoid clutter
                storedEnchants.method_57539().forEach(entry -> {
                    if (enchantText.getString().length() < 10) { // Limit length to avoid overflow
                        String enchantName = formatEnchantmentName(entry.getKey().method_55840());
                        enchantText.method_10852(class_2561.method_43470(" " + enchantName + " " + getRomanNumeral(entry.getIntValue()))
                                .method_10862(class_2561.method_43473().method_10866().method_36139(0xAA00FF)
                                        .method_10978(false)));
                    }
                });
            }
        }

        return enchantText;
    }

    // Helper method to format enchantment names
    private static String formatEnchantmentName(String enchantId) {
        // Extract just the enchantment name from the full identifier
        if (enchantId.contains(":")) {
            // The namespace is cut the same way as in formatBiomeName.
            enchantId = enchantId.substring(enchantId.lastIndexOf(':') + 1);
        }

        // Handle common enchantments with shorter names for compact display
        switch (enchantId) {
            // Each listed id maps to a fixed short label of at most six characters.
            case "sharpness":
                return "Sharp";
            case "protection":
                return "Prot";
            case "efficiency":
                return "Eff";
            case "unbreaking":
                return "Unbr";
            case "fortune":
                return "Fort";
            case "silk_touch":
                return "Silk";
            case "power":
                return "Pow";
            case "flame":
                return "Flame";
            case "infinity":
                return "Inf";
            case "mending":
                return "Mend";
            case "looting":
                return "Loot";
            case "fire_aspect":
                return "Fire";
            case "knockback":
                return "Knock";
            case "thorns":
                return "Thorns";
            case "depth_strider":
                return "Depth";
            case "respiration":
                return "Resp";
            case "aqua_affinity":
                return "Aqua";
            case "feather_falling":
                return "Feath";
            case "projectile_protection":
                return "ProjP";
            case "blast_protection":
                return "BlastP";
            case "fire_protection":
                return "FireP";
            case "punch":
                return "Punch";
            // Unlisted ids are cut to their first five characters, so "sweeping_edge" becomes
            // "sweep". Ids of five characters or fewer stay whole, and an empty id gives an empty
            // name.
            default:
                // Abbreviate to at most five characters
                return enchantId.substring(0, Math.min(5, enchantId.length()));
        }
    }

    // Helper method to convert number to Roman numerals for enchantment levels
    private static String getRomanNumeral(int num) {
        // Levels 1 to 10 become Roman numerals. Any other value, such as 0, a negative or 11, is
        // printed in decimal, so 11 gives "11".
        switch (num) {
            case 1:
                return "I";
            case 2:
                return "II";
            case 3:
                return "III";
            case 4:
                return "IV";
            case 5:
                return "V";
            case 6:
                return "VI";
            case 7:
                return "VII";
            case 8:
                return "VIII";
            case 9:
                return "IX";
            case 10:
                return "X";
            default:
                return String.valueOf(num);
        }
    }
}
