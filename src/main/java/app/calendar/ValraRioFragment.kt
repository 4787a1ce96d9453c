/*
 * Shows twelve rashi images and makes each one open its topic screen. onCreateView inflates the
 * layout and binds every image by id. It then attaches a RashiClickListener carrying this fragment
 * and the index that the listener maps to the sign's name.
 */
package app.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.drateria.hindicalendar.R

class ValraRioFragment : Fragment() {

    lateinit var meshBtn: ImageView
    lateinit var vrushabhBtn: ImageView
    lateinit var mithunBtn: ImageView
    lateinit var karkBtn: ImageView
    lateinit var singhBtn: ImageView
    lateinit var kanyaBtn: ImageView
    lateinit var tulaBtn: ImageView
    lateinit var vrushikBtn: ImageView
    lateinit var dhanuBtn: ImageView
    lateinit var makarBtn: ImageView
    lateinit var kumbhBtn: ImageView
    lateinit var meenBtn: ImageView


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_valrario, container, false)

        // The fields must be assigned before the listeners are attached below. Reading any of them
        // before onCreateView throws UninitializedPropertyAccessException.
        meshBtn = view.findViewById(R.id.img_mesh)
        vrushabhBtn = view.findViewById(R.id.img_vrushabh)
        mithunBtn = view.findViewById(R.id.img_mithun)
        karkBtn = view.findViewById(R.id.img_kark)
        singhBtn = view.findViewById(R.id.img_singh)
        kanyaBtn = view.findViewById(R.id.img_kanya)
        tulaBtn = view.findViewById(R.id.img_tula)
        vrushikBtn = view.findViewById(R.id.img_vrushik)
        makarBtn = view.findViewById(R.id.img_makar)
        kumbhBtn = view.findViewById(R.id.img_kumbh)
        dhanuBtn = view.findViewById(R.id.img_dhanu)
        meenBtn = view.findViewById(R.id.img_meen)

        // Each index must equal the branch in RashiClickListener that names the same sign. A wrong
        // number here opens another sign's topic without any error.
        meshBtn.setOnClickListener(RashiClickListener(this, 0))
        vrushabhBtn.setOnClickListener(RashiClickListener(this, 5))
        mithunBtn.setOnClickListener(RashiClickListener(this, 6))
        karkBtn.setOnClickListener(RashiClickListener(this, 7))
        singhBtn.setOnClickListener(RashiClickListener(this, 8))
        kanyaBtn.setOnClickListener(RashiClickListener(this, 9))
        tulaBtn.setOnClickListener(RashiClickListener(this, 10))
        // 11 has no explicit branch and reaches the listener's else case, which also names
        // vrushik.
        vrushikBtn.setOnClickListener(RashiClickListener(this, 11))
        makarBtn.setOnClickListener(RashiClickListener(this, 1))
        kumbhBtn.setOnClickListener(RashiClickListener(this, 2))
        dhanuBtn.setOnClickListener(RashiClickListener(this, 3))
        meenBtn.setOnClickListener(RashiClickListener(this, 4))

        return view
    }

}
