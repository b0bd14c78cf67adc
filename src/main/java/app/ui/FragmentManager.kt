package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Возвращает первый видимый фрагмент, класс которого лежит в пакете приложения
 */
fun AppCompatActivity.visibleFragment(): Fragment? = supportFragmentManager.fragments
    .firstOrNull { fragment ->
        fragment.isVisible && fragment.javaClass.name.startsWith("ru.caldefen")
    }
