// Stand-in for Mantle's RecipeHelper: the recipes of one type that are of one class.
package slimeknights.mantle.recipe.helper;

import java.util.List;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;

public class RecipeHelper {
    public static <T> List<T> getRecipes(RecipeManager manager, RecipeType<?> type, Class<T> clazz) {
        return manager.byType(type).stream().filter(clazz::isInstance).map(clazz::cast).toList();
    }
}
