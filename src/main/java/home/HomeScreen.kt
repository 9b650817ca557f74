package home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.sync.MainNavigationHandler
import com.evrivia.habittracker.R

/**
 * The home screen: the user's boards, or a hint to create the first one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(navigationHandler: MainNavigationHandler) {
    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.home_title)) }) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.home_no_boards), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
