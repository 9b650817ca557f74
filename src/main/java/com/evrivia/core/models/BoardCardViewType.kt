package com.evrivia.core.models

import androidx.annotation.Keep

@Keep
interface BoardCardViewType
