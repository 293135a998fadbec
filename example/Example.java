// Example: does ProjectE's part for a few Tinkers' recipes, and prints the conversions each mapper adds.
import java.util.List;

import com.oblaro.tinkersemc.emcmappers.tconstruct.AlloyingMapper;
import com.oblaro.tinkersemc.emcmappers.tconstruct.ItemCastingMapper;
import com.oblaro.tinkersemc.emcmappers.tconstruct.MeltingMapper;
import com.oblaro.tinkersemc.emcmappers.tconstruct.TconSpecialMapper;

import moze_intel.projecte.api.mapper.EMCMapper;
import moze_intel.projecte.api.mapper.IEMCMapper;
import moze_intel.projecte.api.nss.NormalizedSimpleStack;
import moze_intel.projecte.emc.collector.LongToBigFractionCollector;

import net.minecraft.server.ReloadableServerResources;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.fluids.FluidStack;

import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.recipe.alloying.AlloyRecipe;
import slimeknights.tconstruct.library.recipe.casting.ItemCastingRecipe;
import slimeknights.tconstruct.library.recipe.melting.MeltingRecipe;

public class Example {
    /**
     * A reflection failure while creating a mapper, such as a missing no-argument constructor,
     * ends the run with that exception.
     */
    public static void main(String[] args) throws Exception {
        // Two table recipes share this stack: the gold recipe outputs it from a consumed iron
        // ingot, and the iron recipe keeps it as its cast, so by MappersTest it appears only as
        // the gold conversion's output.
        ItemStack ingotCast = new ItemStack(new Item("tconstruct:ingot_cast"), 1);
        // By MappersTest, melting keeps just the iron ingot and skips the blaze head tagged
        // forge:heads. Alloying drops the lava catalyst and gives copper with zinc and copper with
        // tin, each making 180 bronze. The basin recipe, with no cast, turns 810 molten iron into
        // one iron block.
        RecipeManager recipes = new RecipeManager()
                .add(TinkerRecipeTypes.MELTING.get(), new MeltingRecipe(new Ingredient(
                        new ItemStack(new Item("iron_nugget", "forge:nuggets"), 1),
                        new ItemStack(new Item("iron_ingot", "forge:ingots"), 1)), new FluidStack("tconstruct:molten_iron", 90)))
                .add(TinkerRecipeTypes.MELTING.get(), new MeltingRecipe(new Ingredient(
                        new ItemStack(new Item("tconstruct:blaze_head", "forge:heads"), 1)), new FluidStack("tconstruct:blazing_blood", 250)))
                .add(TinkerRecipeTypes.ALLOYING.get(), new AlloyRecipe(List.of(
                        new AlloyRecipe.AlloyIngredient(() -> List.of(new FluidStack("tconstruct:molten_copper", 90)), false),
                        new AlloyRecipe.AlloyIngredient(() -> List.of(new FluidStack("tconstruct:molten_zinc", 90),
                                new FluidStack("tconstruct:molten_tin", 90)), false),
                        new AlloyRecipe.AlloyIngredient(() -> List.of(new FluidStack("lava", 100)), true)),
                        new FluidStack("tconstruct:molten_bronze", 180)))
                .add(TinkerRecipeTypes.CASTING_TABLE.get(), new ItemCastingRecipe(List.of(new ItemStack(new Item("iron_ingot"), 1)), true,
                        List.of(new FluidStack("tconstruct:molten_gold", 90)), ingotCast))
                .add(TinkerRecipeTypes.CASTING_TABLE.get(), new ItemCastingRecipe(List.of(ingotCast), false,
                        List.of(new FluidStack("tconstruct:molten_iron", 90)), new ItemStack(new Item("iron_ingot"), 1)))
                .add(TinkerRecipeTypes.CASTING_BASIN.get(), new ItemCastingRecipe(List.of(), false,
                        List.of(new FluidStack("tconstruct:molten_iron", 810)), new ItemStack(new Item("iron_block"), 1)));
        // The mappers get only this holder, which returns the manager built above.
        ReloadableServerResources resources = new ReloadableServerResources(recipes);

        // ProjectE creates each @EMCMapper class and hands its collector to addMappings
        for (Class<?> type : List.of(MeltingMapper.class, AlloyingMapper.class, ItemCastingMapper.class, TconSpecialMapper.class)) {
            // @EMCMapper is kept at run time, so this check sees it and an unmarked class is
            // skipped, not run.
            if (!type.isAnnotationPresent(EMCMapper.class)) continue;
            // Because of erasure, the cast only checks that the class implements IEMCMapper, not
            // its type arguments.
            @SuppressWarnings("unchecked")
            var mapper = (IEMCMapper<NormalizedSimpleStack, Long>) type.getDeclaredConstructor().newInstance();
            // A fresh collector per mapper keeps each printed block to that mapper's conversions.
            var collector = new LongToBigFractionCollector();
            // Config, registry access and resource manager are null, as in MappersTest.
            mapper.addMappings(collector, null, resources, null, null);
            System.out.println(mapper.getName() + ":");
            // Each line is count, output, then ingredients, as Conversion.toString joins them; for
            // example, 90, fluid tconstruct:molten_iron, from one iron ingot.
            collector.getConversions().forEach(conversion -> System.out.println("  " + conversion));
        }
    }
}
