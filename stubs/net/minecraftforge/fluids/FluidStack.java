// Stand-in for Forge's FluidStack: a fluid id and an amount.
package net.minecraftforge.fluids;

import net.minecraft.resources.ResourceLocation;

public record FluidStack(ResourceLocation fluid, int amount) {
    // for making input
    public FluidStack(String fluid, int amount) {
        this(ResourceLocation.parse(fluid), amount);
    }

    public int getAmount() {
        return amount;
    }
}
