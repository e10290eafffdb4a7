/*
 * Lists the certificate folders found under the app's NPKI directory and lets the user pick one to
 * continue to CertListActivity, or import another one through ImportCertActivity. On creation, and
 * after a successful import, it asks mPresenter for a finance token. financeTokenReflect passes
 * the token to CFCertTransfer and reloads the list on the UI thread only when the license check
 * succeeds. loadCertList scans the folder tree, removes duplicate folder paths and fills the
 * RecyclerView. When nothing is found it shows an empty-state title and text chosen by the saved
 * register type. mSelectIndex is set by item clicks, reset on every reload, and read when moving
 * on.
 */
package com.bradarex.albamowner.presentation.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomActionBar2
import com.bradarex.albamowner.presentation.transfer.export.CertListActivity
import com.bradarex.albamowner.presentation.transfer.importCert.ImportCertActivity

import app.base.BaseActivity
import app.databinding.TransferMainBinding
import app.insurance.reason.AppPreferences

import callback.LicenseCallback

import obronex.CertData
import obronex.TransferMainPresenter
import obronex.TransferMainView
import obronex.TransferTokenSource
import obronex.SpacingItemDecoration

import io.codef.cfcertmanager.CFCertManager
import io.codef.cfcertmanager.CFCertTransfer

import java.io.File
import java.util.Locale

class TransferMainActivity : BaseActivity(), TransferMainView {
    private lateinit var transferMainBinding: TransferMainBinding
    private lateinit var mCustomActionBar: CustomActionBar2
    private lateinit var mRcMain: RecyclerView
    private lateinit var mRlImportCertification: RelativeLayout
    private lateinit var mLlCertList: LinearLayout
    private lateinit var mLlEmptyCertification: LinearLayout
    private lateinit var mTvContents: TextView
    private lateinit var mRlCertNext: RelativeLayout

    private var mAdapter: CertListAdapter? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * Raw folder paths from the scan, one entry per matching file, so the same folder can appear
     * twice.
     */
    private var mCertpathListData: ArrayList<String>? = null
    private lateinit var mCertManager: CFCertManager
    /**
     * Maps a certificate folder's absolute path to the folder's own name; it is filled during
     * scanning.
     */
    private val mMapFileName: MutableMap<String, String> = HashMap()

    /**
     * Assigned in onCreate before the first getFinanceToken call.
     */
    override lateinit var mPresenter: TransferTokenSource
    /**
     * -1 means nothing is picked. Otherwise it is an index into listWithoutDuplicateElements,
     * which equals the adapter position because certificate rows are built in that list's order.
     */
    private var mSelectIndex = -1
    /**
     * Deduplicated folder paths behind the certificate rows; it stays null until a scan finds at
     * least one.
     */
    private var listWithoutDuplicateElements: ArrayList<String>? = null

    /**
     * Registered as a field initializer, so the launcher exists before the activity reaches the
     * started state.
     */
    private val importCert = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onImportCertResult(this, result)
    }

    /**
     * A cancelled or failed import leaves the current list as it is.
     */
    private fun onImportCertResult(activity: TransferMainActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            CoroutineScope(Dispatchers.Main).launch {
                mPresenter.getFinanceToken()
            }
        }
    }

    private fun onImportClick(activity: TransferMainActivity, view: View) {
        val inputtablePassword = Intent(activity, ImportCertActivity::class.java)
        importCert.launch(inputtablePassword)
    }

    private fun onCertNextClick(activity: TransferMainActivity, view: View) {
        val intent = Intent(activity, CertListActivity::class.java)
        val bundle = Bundle()

        // With nothing chosen, a toast asks the user to pick a certificate and the screen stays
        // open.
        if (mSelectIndex < 0) {
            Toast.makeText(activity, "인증서를 선택해 주세요", Toast.LENGTH_SHORT).show()
            return
        }
        // The chosen folder's absolute path is passed to CertListActivity under the key
        // basePassPath.
        bundle.putString("basePassPath", listWithoutDuplicateElements!![mSelectIndex])
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    override suspend fun financeTokenReflect(token: String?) {
        val certTransfer = CFCertTransfer.getInstatnce(this)
        certTransfer.setToken(token)
        // A failed or refused license check is only logged, and the certificate list is not
        // loaded.
        certTransfer.checkLicense(object : LicenseCallback {
            override fun onFailure(title: String, msg: String) {
                Log.e("onFail", "$title$msg")
            }

            override fun onLicense(status: Boolean, title: String, msg: String) {
                if (status) {
                    Log.e("onLicenseCheck Success ", "$title$msg")
                    // loadCertList changes views, so it is posted to the UI thread; this code does
                    // not control which thread runs the callback.
                    this@TransferMainActivity.runOnUiThread { loadCertList() }
                } else {
                    Log.e("onLicenseCheck Fail ", "$title$msg")
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCertManager = CFCertManager.getInstatnce(this)
        mPresenter = TransferMainPresenter(this, this)
        transferMainBinding = TransferMainBinding.inflate(layoutInflater)
        setContentView(transferMainBinding.root)
        mCustomActionBar = transferMainBinding.actionBar
        mRcMain = transferMainBinding.listView
        mLlCertList = transferMainBinding.certList
        mLlEmptyCertification = transferMainBinding.emptyCertLayout
        mTvContents = transferMainBinding.contentsText
        mRlImportCertification = transferMainBinding.importCertLayout
        mRlCertNext = transferMainBinding.certNextLayout
        mLayoutManager = LinearLayoutManager(this)
        mRcMain.setHasFixedSize(true)
        mRcMain.layoutManager = mLayoutManager
        mRcMain.addItemDecoration(SpacingItemDecoration(40))
        mRlImportCertification.setOnClickListener { onImportClick(this, it) }
        mRlCertNext.setOnClickListener { onCertNextClick(this, it) }
        // loadCertList is reached only from the license success path in financeTokenReflect, so
        // this request is what first fills the screen.
        CoroutineScope(Dispatchers.Main).launch {
            mPresenter.getFinanceToken()
        }
    }

    private fun loadCertList() {
        try {
            // Both are reset on every reload, so an old selection cannot point into a rebuilt
            // list.
            mCertpathListData = ArrayList()
            mSelectIndex = -1
            // The folder ImportPasswordActivity stores imported certificates in.
            val certPath = "${filesDir.path}/data/$packageName/NPKI"
            val root = File(certPath)
            // A missing folder leaves the list empty and leads to the empty-state branch.
            if (root.exists()) scanCertFiles(root.listFiles())
            if (mCertpathListData != null && mCertpathListData!!.size > 0) {
                mLlCertList.visibility = View.VISIBLE
                mLlEmptyCertification.visibility = View.GONE
                mCustomActionBar.setTitle("공동인증서 등록하기")
                // 중복 제거
                val listWithoutDuplicates =  mCertpathListData?.let { HashSet(it) }
                listWithoutDuplicateElements =
                    if (listWithoutDuplicates != null) ArrayList(listWithoutDuplicates) else null
                val mItems = ArrayList<CertData>()
                if (listWithoutDuplicateElements != null) {
                    for (item in listWithoutDuplicateElements!!) {
                        mItems.add(CertData(item, 0))
                    }
                }
                // A trailing item of type 1 with an empty path comes after every certificate row
                // of type 0. Because of this, certificate positions still equal their indexes in
                // listWithoutDuplicateElements.
                mItems.add(CertData("", 1))

                // This branch runs only for a non-empty scan, so listWithoutDuplicateElements is
                // non-null here.
                mAdapter =
                    if (listWithoutDuplicateElements != null) CertListAdapter(this, mItems, mCertManager) else null
                mAdapter!!.setOnItemClickListener(object : CertListAdapter.OnItemClickListener {
                    override fun onItemClick(pos: Int) {
                        mSelectIndex = pos
                        // Redraws every row so the adapter can reflect the new selection.
                        mAdapter!!.notifyDataSetChanged()
                    }

                    override fun onAddClick() {
                        val inputtablePassword = Intent(this@TransferMainActivity, ImportCertActivity::class.java)
                        importCert.launch(inputtablePassword)
                    }
                })
                mRcMain.adapter = mAdapter
            } else {
                // The value "register" selects the bank wording; any other value, including none
                // saved, falls to the Hometax wording.
                val source = AppPreferences.getCertRegisterType(this)
                mLlCertList.visibility = View.GONE
                mLlEmptyCertification.visibility = View.VISIBLE
                if (source == "register") {
                    mCustomActionBar.setTitle("공동인증서 등록하기(은행)")
                    val sbt =
                        SpannableStringBuilder("은행계좌 입출금 내역을 연동하기 위해,\n공동 인증서가 필요합니다.")
                    val blue = ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)
                    sbt.setSpan(
                        ForegroundColorSpan(blue), sbt.indexOf("공동 인증서가"), sbt.indexOf("필요") + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    mTvContents.text = sbt
                } else {
                    mCustomActionBar.setTitle("공동인증서 등록하기(홈택스)")
                    val sbt = SpannableStringBuilder(
                        "홈택스와 연동해 전자세금계산서를 발급하기\n위해서, 범용 공인인증서 또는 전자세금계산서\n발급용 인증서가 필요합니다."
                    )
                    val blue = ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)
                    sbt.setSpan(
                        ForegroundColorSpan(blue), sbt.indexOf("범용 공인인증서"), sbt.indexOf("필요") + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    mTvContents.text = sbt
                }
            }
        } catch (e: Exception) {
            // Any failure while scanning or building views is only logged; the screen keeps
            // whatever state it had reached.
            e.printStackTrace()
        }
    }

    /**
     * Walks subfolders depth-first. A null or empty listing, such as an unreadable or empty
     * folder, ends that branch.
     */
    private fun scanCertFiles(files: Array<File?>?) {
        try {
            if (files == null || files.isEmpty()) return
            for (file in files) {
                if (file!!.isDirectory) {
                    scanCertFiles(file.listFiles())
                } else {
                    // The match ignores case, so SignCert.der counts just like signcert.der.
                    if (file.name.lowercase(Locale.getDefault()).endsWith("signcert.der")
                        || file.name.lowercase(Locale.getDefault()).endsWith("signpri.key")
                    ) {
                        var parentCertPath = file.parentFile
                        parentCertPath?.let {
                            val parentCertDirName = file.parentFile
                            if (parentCertDirName != null) {
                                mMapFileName[it.absolutePath] = parentCertDirName.name
                            }
                        }

                        parentCertPath = file.parentFile
                        // Records the containing folder rather than the file, once per matching
                        // file.
                        if (parentCertPath != null) mCertpathListData!!.add(parentCertPath.absolutePath)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {}
    /**
     * Skipped once the activity is finishing, so no dialog opens over a closing screen. Because
     * the dialog cannot be cancelled, the listener runs only after the user taps OK.
     */
    override fun showDialog(sTitle: String?, content: String, listener: (() -> Unit)?) {
        if (!isFinishing) {
            val alert = AlertDialog.Builder(this)
            alert.setTitle(sTitle)
            alert.setMessage(content)
                .setPositiveButton(R.string.ok) { d, which -> dismissDialog(d, which); listener?.invoke() }
                .setCancelable(false)
                .create()
                .show()
        }
    }
}
