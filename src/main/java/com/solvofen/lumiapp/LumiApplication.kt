package com.solvofen.lumiapp

import android.app.Application

class LumiApplication : Application()
