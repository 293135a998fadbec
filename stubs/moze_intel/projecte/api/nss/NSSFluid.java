// Stand-in for ProjectE's NSSFluid: a fluid, equal by value.
package moze_intel.projecte.api.nss;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

public record NSSFluid(ResourceLocation id) implements NormalizedSimpleStack {
    public static NormalizedSimpleStack createFluid(FluidStack stack) {
        // This stub keeps only the fluid id, whereas ProjectE's createFluid(FluidStack) also keeps
        // the stack's NBT tag.
        return createFluid(stack.fluid());
    }

    public static NormalizedSimpleStack createFluid(ResourceLocation id) {
        return new NSSFluid(id);
    }

    @Override
    public String toString() {
        return "fluid " + id;
    }
}
