/*
 * Shows the beacon selection screen by inflating its view binding as the content view; the
 * activity has no other behavior.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.beaconSelect

import android.os.Bundle
import app.base.BaseActivity
import app.databinding.BeaconSelectBinding

class BeaconSelectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = BeaconSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
