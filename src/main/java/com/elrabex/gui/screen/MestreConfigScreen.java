/*
 * Edits the particle settings kept by MestreConfig. The screen holds its working copy in the
 * toggle flag and the slider positions, not in the config. Setup reads the stored flag, colour and
 * intensity, splits the colour into three 0-255 channel sliders, and adds the toggle, the sliders
 * and a row of three buttons. Each render repacks the channels to paint a preview swatch. The
 * first bottom button saves through MestreConfig.save and returns to the parent screen, and the
 * third returns without saving.
 */
package com.elrabex.gui.screen;

import com.elrabex.config.MestreConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * Configuration screen for the particles: an on/off toggle, RGB
 * colour sliders with a live preview swatch, and an intensity slider
 * ranging from 0% to 200%.
 *
 * <p>All edits are only persisted when the player presses <em>Done</em>; the
 * reset button restores the default colour without closing the screen.</p>
 */
public class MestreConfigScreen extends Screen {

    private final Screen parent;

    /**
     * Unsaved toggle state, flipped by the toggle button and reset, and written out only by the
     * save button.
     */
    private boolean enabled;
    private Button toggleButton;
    private ChannelSlider redSlider;
    private ChannelSlider greenSlider;
    private ChannelSlider blueSlider;
    private IntensitySlider intensitySlider;

    public MestreConfigScreen(Screen parent) {
        super(Component.m_237115_("gui.elrabex.config.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Centres the 200-pixel-wide widget column; the three 64-pixel bottom buttons with 4-pixel
        // gaps also total 200.
        int left = this.f_96543_ / 2 - 100;
        int top = 50;

        enabled = MestreConfig.particlesEnabled();
        // The packed colour is split by shifts and masks; for example 0x73CCFF gives red 115,
        // green 204 and blue 255.
        int rgb = MestreConfig.parseRgb(MestreConfig.colorHex());

        this.toggleButton = this.m_142416_(Button
                .m_253074_(toggleLabel(), button -> {
                    this.enabled = !this.enabled;
                    button.m_93666_(toggleLabel());
                })
                .m_252987_(left, top, 200, 20)
                .m_253136_());

        this.redSlider = this.m_142416_(new ChannelSlider(left, top + 28, "gui.elrabex.config.red", rgb >> 16 & 0xFF));
        this.greenSlider = this.m_142416_(new ChannelSlider(left, top + 52, "gui.elrabex.config.green", rgb >> 8 & 0xFF));
        this.blueSlider = this.m_142416_(new ChannelSlider(left, top + 76, "gui.elrabex.config.blue", rgb & 0xFF));
        this.intensitySlider = this.m_142416_(new IntensitySlider(left, top + 106, MestreConfig.intensity()));

        int bottom = this.f_96544_ - 28;
        this.m_142416_(Button
                .m_253074_(CommonComponents.f_130655_, button -> {
                    MestreConfig.save(this.enabled, currentRgb(), this.intensitySlider.intensity());
                    this.m_7379_();
                })
                .m_252987_(left, bottom, 64, 20)
                .m_253136_());
        this.m_142416_(Button
                .m_253074_(Component.m_237115_("controls.reset"), button -> resetToDefaults())
                .m_252987_(left + 68, bottom, 64, 20)
                .m_253136_());
        this.m_142416_(Button
                .m_253074_(CommonComponents.f_130656_, button -> this.m_7379_())
                .m_252987_(left + 136, bottom, 64, 20)
                .m_253136_());
    }

    private Component toggleLabel() {
        return Component.m_237110_("gui.elrabex.config.particles",
                new Object[]{this.enabled ? CommonComponents.f_130653_ : CommonComponents.f_130654_});
    }

    private int currentRgb() {
        // Inverse of the split done at setup, so red 115, green 204 and blue 255 pack back to
        // 0x73CCFF.
        return this.redSlider.channel() << 16 | this.greenSlider.channel() << 8 | this.blueSlider.channel();
    }

    private void resetToDefaults() {
        this.enabled = true;
        this.toggleButton.m_93666_(toggleLabel());

        // Only the widgets change here, so these defaults are lost unless the player then saves.
        int rgb = 0x73CCFF;
        this.redSlider.setChannel(rgb >> 16 & 0xFF);
        this.greenSlider.setChannel(rgb >> 8 & 0xFF);
        this.blueSlider.setChannel(rgb & 0xFF);

        this.intensitySlider.setIntensity(1.0D);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);

        // Colour preview swatch to the right of the RGB sliders.
        int swatchX = this.f_96543_ / 2 + 110;
        // The colour is OR-ed with a full alpha byte; the packed RGB alone has an alpha of zero.
        int color = 0xFF000000 | currentRgb();
        // The white rectangle is one pixel larger on each side and drawn first, so the colour
        // rectangle drawn over it leaves a one-pixel frame.
        graphics.m_280509_(swatchX - 1, 49, swatchX + 41, 91, 0xFFFFFFFF);
        graphics.m_280509_(swatchX, 50, swatchX + 40, 90, color);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // The parent screen is shown only when f_96541_ is set; otherwise the call does nothing.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.parent);
        }
    }

    /** A 0-255 colour-channel slider with a translated, live-updating label. */
    private static final class ChannelSlider extends AbstractSliderButton {

        private final String key;

        ChannelSlider(int x, int y, String key, int initial) {
            // Slider position is the channel divided by 255, so 204 starts at 0.8.
            super(x, y, 200, 20, Component.m_237119_(), initial / 255.0D);
            this.key = key;
            this.m_5695_();
        }

        int channel() {
            // Rounds back to a whole channel, so a position of 0.8 gives 204 and every position
            // gives a value from 0 to 255.
            return (int) Math.round(this.f_93577_ * 255.0D);
        }

        void setChannel(int channel) {
            // Clamping keeps out-of-range input at the slider ends; for example 300 becomes
            // position 1.0, which reads back as 255.
            this.f_93577_ = Mth.m_14008_(channel / 255.0D, 0.0D, 1.0D);
            this.m_5695_();
        }

        @Override
        protected void m_5695_() {
            // The key is null until the constructor assigns it, so any label update made before
            // then is skipped.
            if (this.key == null) {
                return;
            }
            this.m_93666_(Component.m_237110_(this.key, new Object[]{channel()}));
        }

        @Override
        protected void m_5697_() {
            // No discrete value to apply; the channel is read on demand.
        }
    }

    /** 0-200% intensity slider. */
    private static final class IntensitySlider extends AbstractSliderButton {

        IntensitySlider(int x, int y, double initialIntensity) {
            // Intensity from 0 to 2 maps onto the 0-1 slider range, so the default 1.0 starts at
            // the middle position 0.5.
            super(x, y, 200, 20, Component.m_237119_(), initialIntensity / 2.0D);
            this.m_5695_();
        }

        double intensity() {
            return this.f_93577_ * 2.0D;
        }

        void setIntensity(double intensity) {
            // Values above 2.0 clamp to the right end, which reads back as 2.0, or 200%.
            this.f_93577_ = Mth.m_14008_(intensity / 2.0D, 0.0D, 1.0D);
            this.m_5695_();
        }

        @Override
        protected void m_5695_() {
            // Shows the value as a whole percentage, so a position of 0.75 gives intensity 1.5 and
            // the label 150%.
            this.m_93666_(Component.m_237110_("gui.elrabex.config.intensity",
                    new Object[]{Math.round(intensity() * 100.0D) + "%"}));
        }

        @Override
        protected void m_5697_() {
            // No discrete value to apply; the intensity is read on demand.
        }
    }
}
