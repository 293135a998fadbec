// Stand-in for Tinkers' Construct's ItemCastingRecipe: a fluid poured on a cast, kept or consumed, makes an item.
package slimeknights.tconstruct.library.recipe.casting;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

@Getter
@AllArgsConstructor
public class ItemCastingRecipe {
    private final List<ItemStack> castItems;
    private final boolean consumed;
    private final List<FluidStack> fluids;
    private final ItemStack output;
}
