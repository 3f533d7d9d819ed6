package com.solvofen.lumiapp.splash

import app.databinding.SplashBinding

/** The app's launcher activity (see the manifest). */
class SplashActivity : AbstractSplashActivity<SplashBinding>()
