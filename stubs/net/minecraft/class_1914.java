// Stand-in for the game's trade offer: costs, what is sold, uses, and the reward and price values.
package net.minecraft;

import java.util.Optional;

public record class_1914(class_9306 method_57556, Optional<class_9306> method_57557, class_1799 method_8250,
        int method_8249, int method_8248, boolean method_8256, float method_19278, int method_19277,
        int method_19279) {
}
