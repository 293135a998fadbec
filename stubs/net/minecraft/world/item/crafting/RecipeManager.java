// Stand-in for Minecraft's RecipeManager: the loaded recipes, by type, in order.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeManager {
    private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();

    /**
     * Minecraft's RecipeManager has no add method; this stub takes its recipes by hand.
     */
    public RecipeManager add(RecipeType<?> type, Object recipe) {
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).add(recipe);
        return this;
    }

    public List<Object> byType(RecipeType<?> type) {
        return recipes.getOrDefault(type, List.of());
    }
}
