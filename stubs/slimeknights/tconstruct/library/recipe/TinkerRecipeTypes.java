// Stand-in for Tinkers' Construct's TinkerRecipeTypes: each gives its own recipe type.
package slimeknights.tconstruct.library.recipe;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.RecipeType;
import slimeknights.tconstruct.library.recipe.alloying.AlloyRecipe;
import slimeknights.tconstruct.library.recipe.casting.ItemCastingRecipe;
import slimeknights.tconstruct.library.recipe.melting.MeltingRecipe;

public class TinkerRecipeTypes {
    public static final Supplier<RecipeType<MeltingRecipe>> MELTING = type();
    public static final Supplier<RecipeType<AlloyRecipe>> ALLOYING = type();
    public static final Supplier<RecipeType<ItemCastingRecipe>> CASTING_BASIN = type();
    public static final Supplier<RecipeType<ItemCastingRecipe>> CASTING_TABLE = type();

    /**
     * The stub makes a fresh, unregistered type per constant, whereas Tinkers' registers its types
     * with Forge.
     */
    private static <T> Supplier<RecipeType<T>> type() {
        RecipeType<T> type = new RecipeType<>();
        return () -> type;
    }
}
