// Stand-in for Minecraft's Ingredient: the item stacks that it matches.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class Ingredient {
    private final ItemStack[] stacks;

    public Ingredient(ItemStack... stacks) {
        this.stacks = stacks;
    }

    // getItems
    public ItemStack[] m_43908_() {
        return stacks;
    }
}
