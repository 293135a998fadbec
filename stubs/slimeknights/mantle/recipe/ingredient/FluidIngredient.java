// Stand-in for Mantle's FluidIngredient: the fluid stacks that it accepts.
package slimeknights.mantle.recipe.ingredient;

import java.util.List;

import net.minecraftforge.fluids.FluidStack;

public interface FluidIngredient {
    List<FluidStack> getFluids();
}
