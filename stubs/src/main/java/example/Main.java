// The example host: plays Forge and Minecraft's part to start the mod as an integrated client, then runs the fletching table, the screen and a shot.
package example;

import com.ixriria.customarrows.menu.FletchingTableMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        System.out.println("Loaded as an integrated client: " + ModLoader.load(Dist.CLIENT).get(0).getClass().getName());
        ServerLevel level = new ServerLevel(Level.f_46428_);
        BlockPos table = BlockPos.m_274561_(0, 0, 0), target = BlockPos.m_274561_(0, 1, 8);
        level.m_46597_(table, Blocks.f_50622_.m_49966_());
        level.m_46597_(target, Blocks.f_50069_.m_49966_());
        level.m_46597_(target.m_7918_(1, 0, -1), Blocks.f_50034_.m_49966_());
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        player.m_6034_(0.5, 0, 1.5);
        Item[] parts = { Items.f_42402_, Items.f_41911_, Items.f_42692_, Items.f_42403_ };
        for (int i = 0; i < parts.length; i++) player.m_150109_().m_6836_(i, new ItemStack(parts[i], 2));

        System.out.println("Right-click on the fletching table: " + player.useBlock(table));
        FletchingTableMenu menu = (FletchingTableMenu) player.f_36096_;
        // Menu slots 32 onward hold inventory slots 0 onward (5 menu slots plus 27 main slots), so
        // each part is shift-clicked from inventory slot i into the table.
        for (int i = 0; i < parts.length; i++) menu.m_150399_(32 + i, 0, ClickType.QUICK_MOVE, player);
        System.out.println("Result of two feathers, bamboo, quartz and gunpowder: " + menu.m_38853_(4).m_7993_());

        Minecraft mc = Minecraft.m_91087_();
        MenuScreens.m_96201_(menu.m_6772_(), mc, menu.f_38840_, player.menuTitle);
        // The client screen's menu gets copies of the server menu's four input stacks before it is
        // drawn.
        for (int i = 0; i < parts.length; i++) mc.f_91074_.f_36096_.m_38853_(i).m_5852_(menu.m_38853_(i).m_7993_().m_41777_());
        mc.f_91080_.m_88315_(new GuiGraphics(), 0, 0, 0);
        mc.m_91269_().m_110104_().drawn.forEach(batch -> System.out.println("Preview arrow layer: " + batch.type().texture()));

        menu.m_150399_(4, 0, ClickType.QUICK_MOVE, player);
        System.out.println("Taken into the inventory: " + player.m_150109_().m_8020_(8));

        ((BowItem) Items.f_42411_).m_5551_(new ItemStack(Items.f_42411_), level, player, 72000 - 20);
        AbstractArrow arrow = (AbstractArrow) level.entities.get(level.entities.size() - 1);
        for (int i = 0; i < 100 && !arrow.f_36703_ && !arrow.m_213877_(); i++) level.tick();
        System.out.println("The arrow landed at " + arrow.m_20182_() + (arrow.m_213877_() ? " and is gone" : ""));
        level.events.forEach(e -> System.out.println("  " + e));
    }
}
