// Stand-in for Minecraft's ReloadableServerResources: holds the server's RecipeManager.
package net.minecraft.server;

import lombok.AllArgsConstructor;
import net.minecraft.world.item.crafting.RecipeManager;

@AllArgsConstructor
public class ReloadableServerResources {
    private final RecipeManager recipeManager;

    // getRecipeManager
    public RecipeManager m_206887_() {
        return recipeManager;
    }
}
