// Stand-in for Tinkers' Construct's AlloyRecipe: fluid ingredients, some of them catalysts, make one fluid.
package slimeknights.tconstruct.library.recipe.alloying;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import net.minecraftforge.fluids.FluidStack;
import slimeknights.mantle.recipe.ingredient.FluidIngredient;

@Getter
@AllArgsConstructor
public class AlloyRecipe {
    private final List<AlloyIngredient> inputs;
    private final FluidStack output;

    public record AlloyIngredient(FluidIngredient fluid, boolean catalyst) {
    }
}
