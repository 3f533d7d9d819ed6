package com.moengage.inapp.internal.engine.builder.widgets

import inapp.model.WidgetBuilderMeta

/**
 * [BaseWidget] contains the common data within all widget types
 */
internal abstract class BaseWidget(val widgetBuilderMeta: WidgetBuilderMeta)
