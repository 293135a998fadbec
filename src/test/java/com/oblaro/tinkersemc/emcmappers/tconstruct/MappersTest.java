/*
 * Tests that feed each of the four Tinkers' EMC mappers a hand-built recipe manager and check the
 * conversions it reports. Helpers build keys, stacks and one-recipe melting managers, and run
 * executes a mapper against a recording collector. Each test pins one set of rules: which melting
 * inputs count, how alloy inputs combine, which casts enter a conversion, the fixed special
 * conversions, and that a plain collector makes no mapper throw.
 */
package com.oblaro.tinkersemc.emcmappers.tconstruct;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import moze_intel.projecte.api.mapper.IEMCMapper;
import moze_intel.projecte.api.mapper.collector.IMappingCollector;
import moze_intel.projecte.api.nss.NSSFluid;
import moze_intel.projecte.api.nss.NSSItem;
import moze_intel.projecte.api.nss.NormalizedSimpleStack;
import moze_intel.projecte.emc.collector.LongToBigFractionCollector;
import moze_intel.projecte.emc.collector.LongToBigFractionCollector.Conversion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.recipe.alloying.AlloyRecipe;
import slimeknights.tconstruct.library.recipe.alloying.AlloyRecipe.AlloyIngredient;
import slimeknights.tconstruct.library.recipe.casting.ItemCastingRecipe;
import slimeknights.tconstruct.library.recipe.melting.MeltingRecipe;

class MappersTest {

    /**
     * Only the server resources are real, and the other arguments are null. The collector appends
     * in call order, so the List-based assertions also check the order in which the mapper adds
     * conversions.
     */
    private static List<Conversion> run(IEMCMapper<NormalizedSimpleStack, Long> mapper, RecipeManager manager) {
        var collector = new LongToBigFractionCollector();
        mapper.addMappings(collector, null, new ReloadableServerResources(manager), null, null);
        return collector.getConversions();
    }

    /**
     * An id with no colon gets the minecraft namespace from parse, so item("sand") equals the key
     * for minecraft:sand.
     */
    private static NormalizedSimpleStack item(String id) {
        return NSSItem.createItem(ResourceLocation.parse(id));
    }

    private static NormalizedSimpleStack fluid(String id) {
        return NSSFluid.createFluid(ResourceLocation.parse(id));
    }

    /**
     * Tags are given as ids, and a count of 0 or less makes the stack empty.
     */
    private static ItemStack stack(String id, int count, String... tags) {
        return new ItemStack(new Item(id, tags), count);
    }

    /**
     * The one recipe's ingredient matches every given stack, and the returned manager can take
     * more recipes through add.
     */
    private static RecipeManager melting(String fluid, int amount, ItemStack... inputs) {
        return new RecipeManager().add(TinkerRecipeTypes.MELTING.get(), new MeltingRecipe(new Ingredient(inputs), new FluidStack(fluid, amount)));
    }

    /**
     * Each matched stack gets its own conversion of the full 250 and keeps its count: 2 glass make
     * 250 molten glass, as does 1 sand.
     */
    @Test
    void meltingConvertsEachInputItemToTheRecipeFluid() {
        var conversions = run(new MeltingMapper(), melting("tconstruct:molten_glass", 250, stack("sand", 1), stack("glass", 2)));

        assertEquals(List.of(
                new Conversion(250, fluid("tconstruct:molten_glass"), Map.of(item("sand"), 1)),
                new Conversion(250, fluid("tconstruct:molten_glass"), Map.of(item("glass"), 2))), conversions);
    }

    /**
     * Only the iron ingot and the amethyst shard yield conversions. The heads give nothing, and
     * once a fluid has an input tagged forge:ingots or minecraft:trim_materials, the nugget,
     * block, raw iron and amethyst block melted to that fluid are dropped, even from other
     * recipes.
     */
    @Test
    void meltingSkipsHeadsAndLetsAnIngotOrTrimMaterialReplaceTheFluidsOtherInputs() {
        var manager = melting("tconstruct:molten_iron", 10, stack("iron_nugget", 1), stack("zombie_head", 1, "forge:heads"))
                .add(TinkerRecipeTypes.MELTING.get(), new MeltingRecipe(new Ingredient(
                        stack("iron_ingot", 1, "forge:ingots"), stack("iron_block", 1)), new FluidStack("tconstruct:molten_iron", 90)))
                .add(TinkerRecipeTypes.MELTING.get(), new MeltingRecipe(new Ingredient(
                        stack("raw_iron", 1)), new FluidStack("tconstruct:molten_iron", 90)))
                .add(TinkerRecipeTypes.MELTING.get(), new MeltingRecipe(new Ingredient(
                        stack("amethyst_block", 1), stack("piglin_head", 1, "minecraft:noteblock_top_instruments"),
                        stack("amethyst_shard", 1, "minecraft:trim_materials")), new FluidStack("tconstruct:molten_amethyst", 100)));

        // As a Set, the order of the results and any repeated conversion do not matter.
        assertEquals(Set.of(
                new Conversion(90, fluid("tconstruct:molten_iron"), Map.of(item("iron_ingot"), 1)),
                new Conversion(100, fluid("tconstruct:molten_amethyst"), Map.of(item("amethyst_shard"), 1))),
                Set.copyOf(run(new MeltingMapper(), manager)));
    }

    /**
     * The lava catalyst never appears, and each fluid of the first ingredient forms one
     * combination with the rest. A fluid that repeats is summed: copper 90 plus copper 30 gives
     * copper 120, while tin 90 leaves copper 30 beside it. Both combinations make 120 bronze.
     */
    @Test
    void alloyingLeavesOutCatalystsAndConvertsFromEachCombinationWithOneFluidSummed() {
        var manager = new RecipeManager().add(TinkerRecipeTypes.ALLOYING.get(), new AlloyRecipe(List.of(
                new AlloyIngredient(() -> List.of(new FluidStack("tconstruct:molten_copper", 90), new FluidStack("tconstruct:molten_tin", 90)), false),
                new AlloyIngredient(() -> List.of(new FluidStack("lava", 100)), true),
                new AlloyIngredient(() -> List.of(new FluidStack("tconstruct:molten_copper", 30)), false)),
                new FluidStack("tconstruct:molten_bronze", 120)));

        assertEquals(List.of(
                new Conversion(120, fluid("tconstruct:molten_bronze"), Map.of(fluid("tconstruct:molten_copper"), 120)),
                new Conversion(120, fluid("tconstruct:molten_bronze"), Map.of(fluid("tconstruct:molten_tin"), 90, fluid("tconstruct:molten_copper"), 30))),
                run(new AlloyingMapper(), manager));
    }

    /**
     * Each conversion yields 1 output from the fluid and adds the cast only when it is consumed:
     * brick 1 joins the gold, the kept ingot cast is left out, and the empty air output gives
     * nothing. The basin recipe comes first in the expected list.
     */
    @Test
    void castingConvertsFromTheFluidAndAConsumedCastOnly() {
        var manager = new RecipeManager()
                .add(TinkerRecipeTypes.CASTING_TABLE.get(), new ItemCastingRecipe(List.of(stack("tconstruct:ingot_cast", 1)), false,
                        List.of(new FluidStack("tconstruct:molten_iron", 90)), stack("iron_ingot", 1)))
                .add(TinkerRecipeTypes.CASTING_TABLE.get(), new ItemCastingRecipe(List.of(stack("brick", 1)), true,
                        List.of(new FluidStack("tconstruct:molten_gold", 90)), stack("tconstruct:ingot_cast", 1)))
                .add(TinkerRecipeTypes.CASTING_TABLE.get(), new ItemCastingRecipe(List.of(), false,
                        List.of(new FluidStack("tconstruct:molten_gold", 90)), stack("air", 0)))
                .add(TinkerRecipeTypes.CASTING_BASIN.get(), new ItemCastingRecipe(List.of(), false,
                        List.of(new FluidStack("tconstruct:molten_iron", 810)), stack("iron_block", 1)));

        assertEquals(List.of(
                new Conversion(1, item("iron_block"), Map.of(fluid("tconstruct:molten_iron"), 810)),
                new Conversion(1, item("iron_ingot"), Map.of(fluid("tconstruct:molten_iron"), 90)),
                new Conversion(1, item("tconstruct:ingot_cast"), Map.of(fluid("tconstruct:molten_gold"), 90, item("brick"), 1))),
                run(new ItemCastingMapper(), manager));
    }

    /**
     * An empty manager is enough, since these conversions come from no recipe; for example, 4
     * earth slime crystals make 1 sky slime crystal.
     */
    @Test
    void specialAddsTheFixedConversions() {
        var conversions = run(new TconSpecialMapper(), new RecipeManager());

        assertTrue(conversions.contains(new Conversion(1, item("tconstruct:sky_slime_crystal"), Map.of(item("tconstruct:earth_slime_crystal"), 4))));
        assertTrue(conversions.contains(new Conversion(100, fluid("tconstruct:blazing_blood"), Map.of(item("blaze_rod"), 1))));
        assertTrue(conversions.contains(new Conversion(1, NSSItem.createTag(ResourceLocation.parse("tconstruct:casts/gold")), Map.of(item("gold_ingot"), 1))));
        // Distinct outputs are matched on their printed key, so this count depends on the stub
        // NSSItem.toString ending in the id.
        assertEquals(25, conversions.stream().map(Conversion::output).filter(o -> o.toString().endsWith("_slime_grass"))
                .collect(Collectors.toSet()).size());
        assertEquals(33, conversions.size());
    }

    @Test
    void aCollectorThatIsNotExtendedGetsNothing() {
        // This collector implements only the base interface, which has no addConversion, so a
        // mapper cannot record anything and must just return without throwing.
        IMappingCollector<NormalizedSimpleStack, Long> plain = new IMappingCollector<>() {
        };
        var resources = new ReloadableServerResources(melting("tconstruct:molten_glass", 250, stack("sand", 1)));
        for (var mapper : List.of(new MeltingMapper(), new AlloyingMapper(), new ItemCastingMapper(), new TconSpecialMapper())) {
            assertDoesNotThrow(() -> mapper.addMappings(plain, null, resources, null, null));
        }
    }
}
