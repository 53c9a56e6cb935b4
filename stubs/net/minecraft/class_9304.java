// Stand-in for the game's enchantments component: each enchantment with its level, in order.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.util.Set;

public record class_9304(Object2IntMap<class_6880<?>> levels) {
    public static final class_9304 EMPTY = new class_9304(new Object2IntLinkedOpenHashMap<>());

    public boolean method_57543() {
        return levels.isEmpty();
    }

    public Set<Object2IntMap.Entry<class_6880<?>>> method_57539() {
        return levels.object2IntEntrySet();
    }
}
