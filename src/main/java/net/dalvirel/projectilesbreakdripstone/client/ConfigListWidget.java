/*
 * Builds the scrollable list shown by ConfigScreen, either as editable rows backed by a Config or
 * as a single message row. Each editable row keeps three values: the one loaded from the config,
 * the default, and a working value that its buttons change. After any button click, the row calls
 * the widget's update(), which refreshes every row and enables the parent's Done button only while
 * some row differs from its loaded value. getConfig() then writes the working values back into the
 * Config the widget was built with, so it only works on a widget made by the Config constructor.
 */
package net.dalvirel.projectilesbreakdripstone.client;

import com.google.common.collect.ImmutableList;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_5244;
import net.minecraft.class_6379;
import net.dalvirel.projectilesbreakdripstone.Config;
import net.dalvirel.projectilesbreakdripstone.client.networking.NetworkingClient;

import org.jetbrains.annotations.Nullable;

public class ConfigListWidget extends class_4265<ConfigListWidget.Entry> {
	
	final ConfigScreen parent;
	
	private final Config config;
	private static final int ENTRY_SPACING = 4;
	/**
	 * Row height is the 20 px button height plus 4 px spacing, so 24 px.
	 */
	private static final int ENTRY_HEIGHT = ConfigEntry.BUTTON_HEIGHT + ENTRY_SPACING;
	
	private final EnabledConfigEntry enabledEntry;
	/**
	 * These two rows stay null unless NetworkingClient.onServer was true at construction;
	 * getConfig checks them for null before use.
	 */
	private ClientCustomizationConfigEntry customizationClientEntry = null;
	private EnabledConfigEntry anyClientEntry = null;
	
	public ConfigListWidget(class_310 client, ConfigScreen configScreen, Config config) {
		super(client, configScreen.field_22789, configScreen.layout.method_57727(), configScreen.layout.method_48998(), ENTRY_HEIGHT);
		this.config = config;
		this.parent = configScreen;
		
		// Computed once for all rows; when false, every toggle, cycle and reset button is created
		// inactive and stays that way.
		boolean configModifiable = this.config.modifiableByClient(client);
		
		enabledEntry = new EnabledConfigEntry(this.config.enabled, Config.DEFAULT_CONFIG.enabled, configModifiable);
		this.method_25321(enabledEntry);
		
		if (NetworkingClient.onServer(client)) {
			customizationClientEntry = new ClientCustomizationConfigEntry(this.config.customizerClient, Config.DEFAULT_CONFIG.customizerClient, configModifiable);
			this.method_25321(customizationClientEntry);
			
			anyClientEntry = new EnabledConfigEntry(this.config.anyClientCanReadConfig, Config.DEFAULT_CONFIG.anyClientCanReadConfig, configModifiable);
			this.method_25321(anyClientEntry);
		}
		
		// Each row already styled itself in its own constructor; this list-wide pass sets the Done
		// button from the rows, although at this point ConfigScreen has not created the button
		// yet.
		this.update();
	}
	
	/**
	 * Message-only variant: config and enabledEntry are null and update() is never called here, so
	 * getConfig must not be used on a widget built this way.
	 */
	public ConfigListWidget(class_310 client, ConfigScreen configScreen, class_2561 message) {
		super(client, configScreen.field_22789, configScreen.layout.method_57727(), configScreen.layout.method_48998(), ENTRY_HEIGHT);
		this.parent = configScreen;
		
		this.config = null;
		this.enabledEntry = null;
		
		this.method_25321(new MessageEntry(message));
	}

	/**
	 * Copies each row's working value into the matching entry of the same Config object and
	 * returns that object, so the caller's config reference sees the edits.
	 */
	public Config getConfig() {
		this.config.enabled.setValue(enabledEntry.getValue());
		if (customizationClientEntry != null) this.config.customizerClient.setValue(customizationClientEntry.getValue());
		if (anyClientEntry != null) this.config.anyClientCanReadConfig.setValue(anyClientEntry.getValue());
		return this.config;
	}
	
	/**
	 * First pass restyles every row and sets its reset button; second pass stops at the first row
	 * that differs from its loaded value. With no modified rows, or a list with only a
	 * MessageEntry, Done ends up inactive.
	 */
	public void update() {
		this.method_25396().forEach(ConfigListWidget.Entry::update);
		
		for (Entry entry : this.method_25396()) {
			if (entry.isModified()) {
				this.parent.setDoneButtonActive(true);
				return;
			}
		}
		this.parent.setDoneButtonActive(false);
	}
	
	@Override
	public int method_25322() {
		return 280;
	}
	
	@Override
	public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_48579(context, mouseX, mouseY, delta);
		
		// Only ConfigEntry rows carry a tooltip; a MessageEntry returned here shows nothing.
		Entry configEntry = this.method_37019();
		if (configEntry instanceof ConfigEntry) {
			if (((ConfigEntry) configEntry).tooltip != null) {
				this.parent.method_47415(((ConfigEntry) configEntry).tooltip);
			}
		}
	}
	
	public @Nullable class_364 method_25399() {
		
		return super.method_25336();
	}
	
	/**
	 * Boolean row: the toggle button flips the working value, and the reset button sets it back to
	 * the default.
	 */
	public class EnabledConfigEntry extends ResettableConfigEntry {
		protected static final class_2561 ENABLED_TEXT = class_5244.field_24336;
		protected static final class_2561 DISABLED_TEXT = class_5244.field_24337;
		
		protected boolean value;
		
		protected final boolean originalValue;
		protected final boolean defaultValue;
		protected final class_4185 toggleButton;
		

		public EnabledConfigEntry(Config.Entry<Boolean> originalValue, Config.Entry<Boolean> defaultValue, boolean modifiable) {
			super(defaultValue.getReadableName(), defaultValue.getDescription(), modifiable);
			
			this.originalValue = originalValue.getValue();
			this.defaultValue = defaultValue.getValue();
			// Appends the default's enabled or disabled text to the tooltip, once, before the
			// button exists.
			this.appendDefaultTextToTooltip(getValueText(this.defaultValue));
			
			value = originalValue.getValue();
			
			// The click flips the value and then refreshes the whole list; the button's label is
			// rebuilt in update(), not here.
			toggleButton = class_4185.method_46430(getValueText(value), button -> {
				this.value = !this.value;
				ConfigListWidget.this.update();
			}).method_46434(0, 0, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();
			
			this.toggleButton.field_22763 = this.modifiable;
			
			// Refreshes only this row; the list-wide refresh runs at the end of the
			// ConfigListWidget constructor.
			this.update();
		}
		
		@Override
		protected void update() {
			super.update();
			// Styles a copy of the shared ENABLED or DISABLED text, never the constant itself. For
			// example, loaded true and toggled to false shows the disabled text in MODIFIED_COLOR.
			this.toggleButton.method_25355(getValueText(this.value).method_27661().method_10862(!this.isModified() ? DEFAULT_COLOR_STYLE : MODIFIED_COLOR_STYLE));
		}
		
		public boolean getValue() {
			return this.value;
		}
		
		@Override
		protected boolean isModified() {
			// Compares with the loaded value, not the default. So with loaded false and default
			// true, reset gives true: the row counts as modified and Done turns on, while the
			// reset button turns off because the value now equals the default.
			return this.value != this.originalValue;
		}
		
		@Override
		protected boolean isModifiedFromDefault() {
			return this.value != this.defaultValue;
		}
		
		@Override
		protected void reset() {
			this.value = this.defaultValue;
			this.update();
		}
		
		@Override
		public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
			super.method_25343(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, tickDelta);
			
			// Places the toggle 5 px left of the reset button, at resetX - 5 - 65. This relies on
			// super having positioned resetButton earlier in the same frame.
			this.toggleButton.method_48229(this.resetButton.method_46426() - BUTTON_SPACING - BUTTON_WIDTH, y + BUTTON_Y_OFFSET);
			this.toggleButton.method_25394(context, mouseX, mouseY, tickDelta);
		}
		
		@Override
		public List<? extends class_364> method_25396() {
			return ImmutableList.of(this.toggleButton, this.resetButton);
		}
		
		@Override
		public List<? extends class_6379> method_37025() {
			return ImmutableList.of(this.toggleButton, this.resetButton);
		}
		
		private static class_2561 getValueText(boolean value) {
			return value ? ENABLED_TEXT : DISABLED_TEXT;
		}
		
	}
	
	/**
	 * Enum row whose button steps through ANY, OP and NONE; reset and modification tracking work
	 * as in the boolean row.
	 */
	public class ClientCustomizationConfigEntry extends ResettableConfigEntry {
		
		protected Config.CustomizerClient value;
		
		protected final Config.CustomizerClient originalValue;
		protected final Config.CustomizerClient defaultValue;
		protected final class_4185 cycleButton;
		
		public ClientCustomizationConfigEntry(Config.Entry<Config.CustomizerClient> originalValue, Config.Entry<Config.CustomizerClient> defaultValue, boolean modifiable) {
			super(defaultValue.getReadableName(), defaultValue.getDescription(), modifiable);
			
			this.originalValue = originalValue.getValue();
			this.defaultValue = defaultValue.getValue();
			// The default's readable name goes into the tooltip once, at construction.
			this.appendDefaultTextToTooltip(this.defaultValue.toReadableName());
			
			this.value = this.originalValue;
			
			this.cycleButton = class_4185.method_46430(this.value.toReadableName(), button -> {
				this.cycleValue();
				ConfigListWidget.this.update();
			}).method_46434(0, 0, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();
			
			this.cycleButton.field_22763 = this.modifiable;
			
			this.update();
		}
		
		@Override
		protected void update() {
			super.update();
			// Same label styling as the boolean row: MODIFIED_COLOR while the value differs from
			// the loaded one.
			this.cycleButton.method_25355(this.value.toReadableName().method_27661().method_10862(!this.isModified() ? DEFAULT_COLOR_STYLE : MODIFIED_COLOR_STYLE));
		}
		
		public Config.CustomizerClient getValue() {
			return this.value;
		}
		
		@Override
		protected boolean isModified() {
			// Reference comparison is enough here because the values are enum constants.
			return this.value != this.originalValue;
		}
		
		@Override
		protected boolean isModifiedFromDefault() {
			return this.value != this.defaultValue;
		}
		
		@Override
		protected void reset() {
			this.value = this.defaultValue;
			this.update();
		}
		
		@Override
		public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
			super.method_25343(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, tickDelta);
			
			this.cycleButton.method_48229(this.resetButton.method_46426() - BUTTON_SPACING - BUTTON_WIDTH, y + BUTTON_Y_OFFSET);
			this.cycleButton.method_25394(context, mouseX, mouseY, tickDelta);
		}
		
		@Override
		public List<? extends class_364> method_25396() {
			return ImmutableList.of(this.cycleButton, this.resetButton);
		}
		
		@Override
		public List<? extends class_6379> method_37025() {
			return ImmutableList.of(this.cycleButton, this.resetButton);
		}
		
		/**
		 * Cycles ANY to OP, OP to NONE, and NONE back to ANY. A constant not listed here leaves
		 * the value unchanged.
		 */
		private void cycleValue() {
			switch (this.value) {
				case ANY -> this.value = Config.CustomizerClient.OP;
				case OP -> this.value = Config.CustomizerClient.NONE;
				case NONE -> this.value = Config.CustomizerClient.ANY;
			}
		}
	}
	
	/**
	 * Adds a reset button to a row; subclasses define what the default is and how to restore it.
	 */
	public abstract class ResettableConfigEntry extends ConfigEntry {
		protected static final class_2561 RESET_BUTTON_TEXT = class_2561.method_43471("projectilesbreakdripstone.config.button.reset");
		private static final class_2561 TOOLTIP_DEFAULT_PREFIX = class_2561.method_43471("projectilesbreakdripstone.config.tooltip.default_prefix");
		
		protected final class_4185 resetButton;
		protected final boolean modifiable;
		
		public ResettableConfigEntry(class_2561 title, class_2561 tooltip, boolean modifiable) {
			super(title, tooltip);
			this.modifiable = modifiable;
			// reset() restores this row's default and restyles it; the list-wide update then
			// recomputes the Done button.
			this.resetButton = class_4185.method_46430(RESET_BUTTON_TEXT, button -> {
				this.reset();
				ConfigListWidget.this.update();
			}).method_46434(0, 0, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();
			// Only the initial state; from then on update() narrows it to rows that differ from
			// their default.
			this.resetButton.field_22763 = this.modifiable;
		}
		
		@Override
		protected void update() {
			// Reset is clickable only when the row is modifiable and its value is not the default.
			// For example, a modifiable row that is already at its default has an inactive reset
			// button.
			this.resetButton.field_22763 = this.isModifiedFromDefault() && this.modifiable;
		}
		
		protected void appendDefaultTextToTooltip(class_2561 text) {
			// Builds the tooltip as the existing text, a newline, then the gray default prefix
			// followed by the given text; each call appends another line.
			this.tooltip = this.tooltip.method_27661().method_10852(class_2561.method_43470("\n")).method_10852(TOOLTIP_DEFAULT_PREFIX.method_27661().method_10852(text).method_10862(class_2583.field_24360.method_36139(TOOLTIP_DEFAULT_COLOR)));
		}
		
		protected abstract boolean isModifiedFromDefault();
		
		protected abstract void reset();
		
		@Override
		public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
			super.method_25343(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, tickDelta);
			
			// Right-aligns the reset button 10 px left of the x returned by the list's
			// method_25329. With a 65 px button, that is 75 px left of it.
			this.resetButton.method_48229(ConfigListWidget.this.method_25329() - this.resetButton.method_25368() - SCROLLBAR_MARGIN, y + BUTTON_Y_OFFSET);
			this.resetButton.method_25394(context, mouseX, mouseY, tickDelta);
		}
		
	}
	
	/**
	 * Common row base: holds the plain title, a marked title for modified rows, and the tooltip
	 * the list passes to the screen.
	 */
	public abstract class ConfigEntry extends Entry {
		protected static final int RESET_COLOR = Color.WHITE.getRGB();
		
		protected static final int TITLE_COLOR = Color.WHITE.getRGB();
		
		protected static final int DEFAULT_COLOR = Color.WHITE.getRGB();
		protected static final class_2583 DEFAULT_COLOR_STYLE = class_2583.field_24360.method_36139(DEFAULT_COLOR);
		protected static final int MODIFIED_COLOR = Color.CYAN.getRGB();
		protected static final class_2583 MODIFIED_COLOR_STYLE = class_2583.field_24360.method_36139(MODIFIED_COLOR);
		
		protected static final int TOOLTIP_HEADER_COLOR = Color.YELLOW.getRGB();
		protected static final int TOOLTIP_DEFAULT_COLOR = Color.GRAY.getRGB();
		
		/**
		 * White with five format flags switched off, so text after the yellow header does not
		 * inherit its style.
		 */
		protected static final class_2583 RESET_STYLE = class_2583.field_24360.method_36139(Color.WHITE.getRGB()).method_10982(false).method_10978(false).method_30938(false).method_36140(false).method_36141(false);
		protected static final class_2583 MODIFIED_STYLE = class_2583.field_24360.method_10978(true);
		protected static final class_2561 MODIFIED_SUFFIX = class_2561.method_43470(" *").method_10862(MODIFIED_STYLE);
		protected static final class_2561 RESET_NEWLINE = class_2561.method_43470("\n").method_10862(RESET_STYLE);
		
		protected static final int BUTTON_WIDTH = 65;
		protected static final int BUTTON_HEIGHT = 20;
		protected static final int BUTTON_Y_OFFSET = 0;
		protected static final int SCROLLBAR_MARGIN = 10;
		protected static final int BUTTON_SPACING = 5;
		
		protected final class_2561 title;
		protected final class_2561 modifiedTitle;
		
		protected class_2561 tooltip;
		
		public ConfigEntry(class_2561 title, class_2561 tooltip) {
			this.title = title;
			// The modified title is a copy of the title in MODIFIED_STYLE with " *" appended; the
			// original title is left untouched.
			this.modifiedTitle = this.title.method_27661().method_10862(MODIFIED_STYLE).method_10852(MODIFIED_SUFFIX);
			// The tooltip starts as the title in yellow, then a reset-styled newline, then the
			// description restyled with RESET_STYLE.
			this.tooltip = this.title.method_27661().method_10862(class_2583.field_24360.method_36139(TOOLTIP_HEADER_COLOR)).method_10852(RESET_NEWLINE).method_10852(tooltip.method_27661().method_10862(RESET_STYLE));
		}
		
		@Override
		public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
			// Chooses the title by comparing with the loaded value, so a row reset to a default
			// that differs from the loaded value still shows the marked title.
			this.renderText(!this.isModified() ? title : modifiedTitle, context, x, y, entryHeight, TITLE_COLOR);
		}
		
		// Draws the text vertically centered, assuming a font height of 9
		protected void renderText(class_2561 text, class_332 context, int x, int y, int entryHeight, int color) {
			if (ConfigListWidget.this.field_22740.field_1772 != null) {
				// TEXT_Y_OFFSET is half that height, 4. With a 24 px row the text is drawn at y+12-4 = y+8.
				context.method_27535(ConfigListWidget.this.field_22740.field_1772, text, x, y + entryHeight / 2 - TEXT_Y_OFFSET, color);
			}
		}
		
		public abstract List<? extends class_364> method_25396();
		
		public abstract List<? extends class_6379> method_37025();
	}
	
	/**
	 * One line of text with no buttons, used when the config is unavailable or cannot be read.
	 */
	public class MessageEntry extends Entry {
		protected final class_2561 text;
		
		protected static final int MESSAGE_COLOR = Color.WHITE.getRGB();
		
		public MessageEntry(class_2561 message) {
			this.text = message;
		}
		
		@Override
		public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
			this.renderCenteredText(this.text, context, x, y, entryWidth, entryHeight, MESSAGE_COLOR);
		}
		
		@Override
		protected boolean isModified() {
			// Never modified, so a list of only messages always leaves Done inactive.
			return false;
		}
		
		@Override
		protected void update() {
		
		}
		
		protected void renderCenteredText(class_2561 text, class_332 context, int x, int y, int entryWidth, int entryHeight, int color) {
			if (ConfigListWidget.this.field_22740.field_1772 != null) {
				// Passes the row's horizontal midpoint, x + entryWidth / 2, and the same vertical
				// offset used by ConfigEntry.
				context.method_27534(ConfigListWidget.this.field_22740.field_1772, text, x + entryWidth / 2, y + entryHeight / 2 - TEXT_Y_OFFSET, color);
			}
		}
		
		@Override
		public List<? extends class_364> method_25396() {
			// No children, so the row has nothing to focus or click.
			return ImmutableList.of();
		}
		
		@Override
		public List<? extends class_6379> method_37025() {
			return ImmutableList.of();
		}
		
	}
	
	/**
	 * Base for all rows; ConfigListWidget.update() calls update() on each row and then checks
	 * isModified() on each.
	 */
	public static abstract class Entry extends class_4265.class_4266<Entry> {
		protected static final int TEXT_Y_OFFSET = 4;
		
		abstract void update();
		
		protected abstract boolean isModified();
	}
}
