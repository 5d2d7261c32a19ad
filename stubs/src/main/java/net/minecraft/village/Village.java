// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.village;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Village {
    private final Map<UUID, Integer> reputation = new HashMap<>();

    public int modifyPlayerReputation(UUID player, int change) {
        // Unlike the game, no clamp to -30..10.
        return reputation.merge(player, change, Integer::sum);
    }
}
