// Stand-in for Tinkers' Construct's MeltingRecipe: an item ingredient melts into a fluid.
package slimeknights.tconstruct.library.recipe.melting;

import lombok.AllArgsConstructor;
import lombok.Getter;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fluids.FluidStack;

@Getter
@AllArgsConstructor
public class MeltingRecipe {
    private final Ingredient input;
    private final FluidStack output;
}
