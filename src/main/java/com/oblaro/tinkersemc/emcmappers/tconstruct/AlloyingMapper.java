/*
 * Turns each Tinkers' Construct alloying recipe into EMC conversions. The non-catalyst ingredients
 * are expanded into every combination of the fluids they accept, and each combination is merged
 * into a fluid-to-amount map. One conversion is then registered per combination, to the recipe's
 * output fluid. Nothing is read when EMCMapperUtils.getCollector gives null.
 */
package com.oblaro.tinkersemc.emcmappers.tconstruct;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.oblaro.tinkersemc.utils.EMCMapperUtils;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import moze_intel.projecte.api.mapper.EMCMapper;
import moze_intel.projecte.api.mapper.IEMCMapper;
import moze_intel.projecte.api.mapper.collector.IMappingCollector;
import moze_intel.projecte.api.nss.NSSFluid;
import moze_intel.projecte.api.nss.NormalizedSimpleStack;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.fluids.FluidStack;

import org.slf4j.Logger;

import slimeknights.mantle.recipe.helper.RecipeHelper;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.recipe.alloying.AlloyRecipe;

@EMCMapper(requiredMods = "tconstruct")
public class AlloyingMapper implements IEMCMapper<NormalizedSimpleStack, Long> {
    @Override
    public String getName() {
        return "tinkers' alloying mapper";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public void addMappings(IMappingCollector<NormalizedSimpleStack, Long> iMappingCollector,
                            CommentedFileConfig commentedFileConfig,
                            ReloadableServerResources reloadableServerResources,
                            RegistryAccess registryAccess,
                            ResourceManager resourceManager) {
        final var collector = EMCMapperUtils.getCollector(iMappingCollector);
        if (collector == null) return;

        final RecipeManager recipeManager = reloadableServerResources.m_206887_();
        final List<AlloyRecipe> recipes = RecipeHelper.getRecipes(recipeManager, TinkerRecipeTypes.ALLOYING.get(), AlloyRecipe.class);

        Logger logger = LogUtils.getLogger();

        for (AlloyRecipe recipe : recipes) {
            final FluidStack out = recipe.getOutput();
            final var outStack = NSSFluid.createFluid(out);
            final int amount = out.getAmount();

            final List<AlloyRecipe.AlloyIngredient> ingredients = recipe.getInputs();
            // This is the seed of a cartesian product: one empty combination. If every ingredient
            // is a catalyst, it survives and the recipe is recorded with an empty input map. If an
            // ingredient accepts no fluid, the product becomes empty and the recipe adds nothing.
            List<List<FluidStack>> inputs = List.of(List.of());
            for (var ingredient : ingredients) {
                // 这里的是prob催化剂
                if (ingredient.catalyst()) continue;

                // inputs is reassigned just below, so the lambda captures this effectively final
                // copy instead.
                var tempInputs = inputs;
                // Each accepted fluid is appended to a fresh copy of every existing combination.
                // With fluids {a1, a2} then {b1, b2}, [[]] becomes [[a1],[a2]], then
                // [[a1,b1],[a2,b1],[a1,b2],[a2,b2]], so the counts multiply.
                inputs = ingredient.fluid().getFluids().stream().flatMap(
                        f -> tempInputs.stream().map(i -> {
                                    List<FluidStack> input = new ArrayList<>(i);
                                    input.add(f);
                                    return input;
                                }
                        )
                ).toList();
            }

            // Integer::sum merges stacks with the same fluid key, so two 90-unit entries become
            // one 180-unit input rather than making toMap throw on the duplicate key.
            inputs.stream().map(i ->
                            i.stream().collect(
                                    Collectors.toMap(f -> NSSFluid.createFluid(f), FluidStack::getAmount, Integer::sum)
                            ))
                    .forEach(
                            input -> {
                                logger.atDebug().log("out:" + outStack + ", amount:" + amount + ", input:" + input);

                                collector.addConversion(
                                        amount,
                                        outStack,
                                        input,
                                        EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);
                            });
        }

    }
}
