// Stand-in for Minecraft's RecipeType: a type of recipe, equal only to itself.
package net.minecraft.world.item.crafting;

public class RecipeType<T> {
}
